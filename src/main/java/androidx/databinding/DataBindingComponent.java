package androidx.databinding;

/**
 * The app's binding component; its layouts use no instance binding adapters, so it has no getters.
 */
public interface DataBindingComponent {
}
