package fb;

/**
 * Holds a generated component: d() returns it, built on first use.
 */
public interface b_2 {
    Object d();
}
