package app.model

/** The sensors the calibration screens check; the names are stored with each sensor row and the ordinals pick the screen. */
enum class SensorType {
    ACCELEROMETER,
    GYROSCOPE,
    COMPASS,
    LIGHT,
    PROXIMITY,
    TOUCH_SCREEN,
    PIXEL,
    STEP
}
