package r5;

import collections.ImmutableMap;
import collections.MapBuilder;

/**
 * The immutable-map builder under the method names of the activity component's code.
 */
public final class u0_2 extends MapBuilder {

    public u0_2(int expectedSize) {
        super(expectedSize);
    }

    public u0_2 b(Object key, Object value) {
        put(key, value);
        return this;
    }

    public ImmutableMap a() {
        return build();
    }
}
