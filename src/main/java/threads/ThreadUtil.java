package threads;

/**
 * Holds the main thread, looked up once by the first caller that needs it.
 */
public final class ThreadUtil {

    public static volatile Thread mainThread;
}
