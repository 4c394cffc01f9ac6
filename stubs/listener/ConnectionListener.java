// Stand-in for the Digital Turbine Ignite client's connection listener.
package listener;

/** Told about the Ignite service connection; the service never connects, so it is never told. */
public interface ConnectionListener {
}
