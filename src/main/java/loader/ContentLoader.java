package loader;

import java.util.concurrent.Semaphore;

import results.ResultSink;

/** Loads from its source into its sink while holding one permit of its semaphore (the runnable does the work). */
public final class ContentLoader {
    /** What is loaded. */
    public interface Source {
        Object load();
    }

    public final Semaphore semaphore;
    public final Source source;
    public ResultSink sink;

    public ContentLoader(Semaphore semaphore, Source source, ResultSink sink) {
        this.semaphore = semaphore;
        this.source = source;
        this.sink = sink;
    }
}
