/*
 * Objects whose PoolState flag FactoryPool sets on acquire and release.
 */
package app.pool;

import state.PoolState;

public interface Poolable {
    PoolState getPoolState();
}
