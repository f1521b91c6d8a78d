package android.databinding;

/**
 * The component that a data-binding build generates for the binding adapters declared as instance
 * methods. This app declares none, so it is empty; the binding classes only pass it on.
 */
public interface DataBindingComponent {
}
