package androidx.databinding;

/**
 * Holds no binding adapters of its own: the app binds only through static adapters.
 */
public interface DataBindingComponent {
}
