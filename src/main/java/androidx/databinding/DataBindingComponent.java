package androidx.databinding;

/**
 * Written by hand in place of the one the data binding compiler generates: the app has no binding
 * adapters of its own, so it declares nothing. ViewDataBinding's signatures need the type.
 */
public interface DataBindingComponent {
}
