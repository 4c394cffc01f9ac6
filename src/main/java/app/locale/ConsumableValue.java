/*
 * Wraps a value that can be taken out once: the first consume call returns it, and every later
 * call returns null.
 */
package app.locale;

public final class ConsumableValue {
    public boolean consumed;
    public final Object value;

    public ConsumableValue(Object value) {
        this.value = value;
    }

    public final Object consume() {
        if (this.consumed) {
            // If the wrapped value is itself null, consume returns null on every call, so callers
            // cannot tell a null value from one already taken.
            return null;
        }
        this.consumed = true;
        return this.value;
    }
}
