package androidx.emoji2.text.flatbuffer;

import java.util.HashMap;

/**
 * Fills the data binding mapper's table of layout tags.
 */
public final class a_2 {

    /**
     * Maps two layout tags to their layout ids.
     */
    public static void D(int firstId, HashMap map, String firstTag, int secondId, String secondTag) {
        map.put(firstTag, firstId);
        map.put(secondTag, secondId);
    }
}
