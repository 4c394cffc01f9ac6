package props;

import kotlinx.coroutines.internal.SystemPropsKt;

/**
 * Reads kotlinx.coroutines' integer system properties through the library's own systemProp.
 */
public final class SystemProps {
    private SystemProps() {
    }

    public static int intProp(int defaultValue, int minValue, int maxValue, String name) {
        return SystemPropsKt.systemProp(name, defaultValue, minValue, maxValue);
    }
}
