/*
 * Pool that reuses objects from a SynchronizedPool and creates new ones through the factory when
 * that pool is empty. On Poolable objects, acquire clears the released flag and release sets it.
 * Release then resets the object through the resetter before offering it back to the pool.
 */
package app.pool;

import android.util.Log;

import androidx.core.util.Pools;

public final class FactoryPool implements Pools.Pool {
    public final ObjectFactory factory;
    public final Pools.SynchronizedPool pool;
    public final Resetter resetter;

    public FactoryPool(Pools.SynchronizedPool synchronizedPool, ObjectFactory objectFactory, Resetter resetter) {
        this.pool = synchronizedPool;
        this.factory = objectFactory;
        this.resetter = resetter;
    }

    @Override
    public final Object acquire() {
        Object instance = this.pool.acquire();
        if (instance == null) {
            instance = this.factory.create();
            // Level 2 is Log.VERBOSE, so creation is logged only when verbose logging is on for
            // this tag.
            if (Log.isLoggable("FactoryPools", 2)) {
                StringBuilder sb = new StringBuilder("Created new ");
                sb.append(instance.getClass());
                Log.v("FactoryPools", sb.toString());
            }
        }
        // Handed-out objects are marked live; released ones are marked on return.
        if (instance instanceof Poolable) {
            ((Poolable) instance).getPoolState().released = false;
        }
        return instance;
    }

    @Override
    public final boolean release(Object obj) {
        if (obj instanceof Poolable) {
            ((Poolable) obj).getPoolState().released = true;
        }
        // The reset runs even if the pool then rejects the object because it is full, and the
        // pool's boolean answer is returned.
        this.resetter.reset(obj);
        return this.pool.release(obj);
    }
}
