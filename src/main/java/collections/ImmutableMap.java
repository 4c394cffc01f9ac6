package collections;

/**
 * An immutable map of Guava's under the name the shrunk injection code uses.
 */
public final class ImmutableMap {

    /**
     * The assisted view-model factories by view-model class: no view model of the app is built
     * through one, so the map is empty.
     */
    public static final ImmutableMap assistedFactories = new ImmutableMap(com.google.common.collect.ImmutableMap.of());

    public final com.google.common.collect.ImmutableMap map;

    public ImmutableMap(com.google.common.collect.ImmutableMap map) {
        this.map = map;
    }

    public Object get(Object key) {
        return map.get(key);
    }

    public boolean containsKey(Object key) {
        return map.containsKey(key);
    }
}
