package androidx.databinding;

/**
 * The component interface that the data-binding compiler generates for each app; the runtime
 * library only refers to it. No binding adapters are declared here, so it has no methods.
 */
public interface DataBindingComponent {
}
