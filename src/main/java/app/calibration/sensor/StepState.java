package app.calibration.sensor;

/**
 * Shared flag of the step calibration: set while a finished run is being handed on, cleared shortly after.
 */
public abstract class StepState {
    public static boolean active;
}
