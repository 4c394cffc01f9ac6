package stdlib;

import kotlin.Unit;

/**
 * Holds kotlin.Unit under the name the callers use.
 */
public final class UnitValue {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private UnitValue() {
    }
}
