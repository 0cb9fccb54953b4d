package androidx.databinding;

/**
 * What the data binding compiler generates for the app: the component that instance binding
 * adapters would come from. Every binding adapter of the app is static, so it is empty.
 */
public interface DataBindingComponent {
}
