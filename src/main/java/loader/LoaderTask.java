package loader;

/** A loading step that runs when its runnable is run. */
public interface LoaderTask {
    void execute();
}
