package android.databinding;

/**
 * The app's binding component, as the data-binding compiler writes it: one getter for each class
 * whose binding adapters are instance methods. The app's adapters are all static (or none), so it
 * has no getter; DataBindingUtil and the binding classes pass it through.
 */
public interface DataBindingComponent {
}
