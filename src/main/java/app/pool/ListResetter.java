/*
 * Resets by clearing the object as a List; a non-List throws ClassCastException.
 */
package app.pool;

import java.util.List;

public final class ListResetter implements Resetter {
    @Override
    public final void reset(Object obj) {
        ((List) obj).clear();
    }
}
