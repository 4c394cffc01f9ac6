package gb;

/**
 * Wraps a provider so that its first instance is created once and handed out on every later call.
 */
public final class a_2 implements c_2 {

    /** Marks that no instance has been created yet. */
    public static final Object c = new Object();

    public volatile c_2 a;

    public volatile Object b = c;

    @Override
    public Object get() {
        Object instance = b;
        if (instance == c) {
            synchronized (this) {
                instance = b;
                if (instance == c) {
                    instance = a.get();
                    b = instance;
                    // The instance is kept, so the provider is no longer needed.
                    a = null;
                }
            }
        }
        return instance;
    }
}
