package app.main;

/**
 * Marks the activity component as the injector of the main activity.
 */
public interface DestinationType {
}
