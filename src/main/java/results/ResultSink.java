package results;

/** Receives what a loader produced. */
public interface ResultSink {
    void accept(Object result);
}
