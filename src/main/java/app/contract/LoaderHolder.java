package app.contract;

/**
 * Holds a reference to the loading activity.
 */
public final class LoaderHolder {
    public final BaseActivity loader;

    /**
     * The field is final, so the holder always refers to the activity it was built with.
     */
    public LoaderHolder(BaseActivity loader) {
        this.loader = loader;
    }
}
