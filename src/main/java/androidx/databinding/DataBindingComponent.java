package androidx.databinding;

/**
 * The component interface the bindings are handed; the app declares no binding adapters with
 * instance methods, so it has no members.
 */
public interface DataBindingComponent {
}
