package collections;

import java.util.ArrayList;

/** kotlin.collections.CollectionsKt under the name the Java code uses; each member calls the real function. */
public final class CollectionUtil {
    private CollectionUtil() {
    }

    @SafeVarargs
    public static <T> ArrayList<T> arrayListOf(T... elements) {
        return kotlin.collections.CollectionsKt.arrayListOf(elements);
    }
}
