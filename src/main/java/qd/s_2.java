package qd;

import java.util.List;

/** kotlin.collections.CollectionsKt under the shrunk name the Java code uses; each member calls the real function. */
public final class s_2 {
    private s_2() {
    }

    public static Object v0(List list) {
        return kotlin.collections.CollectionsKt.first(list);
    }
}
