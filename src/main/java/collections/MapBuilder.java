package collections;

/**
 * Guava's immutable-map builder, sized for the number of entries expected, under the name the
 * shrunk injection code uses.
 */
public class MapBuilder {

    public final com.google.common.collect.ImmutableMap.Builder builder;

    public MapBuilder(int expectedSize) {
        this.builder = com.google.common.collect.ImmutableMap.builderWithExpectedSize(expectedSize);
    }

    public MapBuilder put(Object key, Object value) {
        builder.put(key, value);
        return this;
    }

    public ImmutableMap build() {
        return new ImmutableMap(builder.buildOrThrow());
    }
}
