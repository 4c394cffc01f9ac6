/*
 * Builds FactoryPool instances backed by a SynchronizedPool of the given maximum size. Every pool
 * shares one static resetter, built as MediaCodecFactory(29).
 */
package app.pool;

import androidx.core.util.Pools;

import codec.MediaCodecFactory;

public abstract class FactoryPools {

    public static final MediaCodecFactory resetter = new MediaCodecFactory(29);

    public static FactoryPool create(int maxPoolSize, ObjectFactory objectFactory) {
        Pools.SynchronizedPool synchronizedPool = new Pools.SynchronizedPool(maxPoolSize);
        Resetter resetter2 = resetter;
        return new FactoryPool(synchronizedPool, objectFactory, resetter2);
    }
}
