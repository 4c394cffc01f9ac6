package streams;

import java.io.ByteArrayInputStream;
import java.io.IOException;

/** Finishes with an in-memory stream handed to a background runnable: closes it. */
public final class StreamHandler {
    private StreamHandler() {
    }

    public static void handle(ByteArrayInputStream stream) {
        try {
            stream.close();
        } catch (IOException ignored) {
            // closing an in-memory stream does not fail
        }
    }
}
