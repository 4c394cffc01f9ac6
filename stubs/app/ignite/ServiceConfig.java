// Stand-in for the Digital Turbine Ignite client's service configuration.
package app.ignite;

/** The Ignite client's credentials and switch. */
public interface ServiceConfig {
    String getClientId();

    String getClientSecret();

    boolean isEnabled();
}
