package gb;

/**
 * A provider of instances, under the name the shrunk injection code uses.
 */
public interface c_2 extends javax.inject.Provider {
}
