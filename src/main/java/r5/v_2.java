package r5;

import app.util.Checks;

/**
 * The collection-size check under the name the activity component's code uses.
 */
public final class v_2 {

    public static int c(int value, String name) {
        return Checks.checkCapacity(value, name);
    }
}
