package app.apk;

/**
 * Exception carrying an integer error code.
 */
public final class ApkReadException extends Exception {

    /**
     * Creates the exception with its code.
     * @param errorCode the error code
     */
    public ApkReadException(int errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * Set once in the constructor. No message or cause is attached.
     */
    public final int errorCode;

}
