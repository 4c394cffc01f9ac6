package pd;

/** kotlin.Unit under the shrunk name the Java code uses; {@link #a} is the real Unit.INSTANCE. */
public final class z_2 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private z_2() {
    }
}
