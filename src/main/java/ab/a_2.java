package ab;

/**
 * Marks a part of the app's generated dependency-injection graph.
 */
public interface a_2 {
}
