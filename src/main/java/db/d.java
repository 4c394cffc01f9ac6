package db;

/**
 * Marks a part of the app's generated dependency-injection graph.
 */
public interface d {
}
