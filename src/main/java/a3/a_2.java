package a3;

/**
 * Shared tail of the data classes' toString: appends the last value and the closing character.
 */
public final class a_2 {
    private a_2() {
    }

    public static String t(StringBuilder builder, long value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
