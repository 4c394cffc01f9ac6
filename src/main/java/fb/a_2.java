package fb;

/**
 * Marks a generated component.
 */
public interface a_2 {
}
