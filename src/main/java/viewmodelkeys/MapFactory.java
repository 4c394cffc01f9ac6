package viewmodelkeys;

import collections.ImmutableMap;

/**
 * The class names of the view models that the app's own view-model factory builds.
 */
public final class MapFactory {

    public final ImmutableMap keys;

    public MapFactory(ImmutableMap keys) {
        this.keys = keys;
    }

    public boolean containsKey(String className) {
        return keys.containsKey(className);
    }
}
