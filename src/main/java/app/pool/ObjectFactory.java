/*
 * Supplies a new object when a pool has none to reuse.
 */
package app.pool;

public interface ObjectFactory {
    Object create();
}
