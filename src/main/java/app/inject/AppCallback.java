package app.inject;

/**
 * The application-wide component as the application sees it: it injects the application.
 */
public interface AppCallback {
}
