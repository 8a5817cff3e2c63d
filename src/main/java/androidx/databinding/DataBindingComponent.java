package androidx.databinding;

/**
 * The component the bindings take. The app declares no instance binding adapters, so it holds
 * nothing.
 */
public interface DataBindingComponent {
}
