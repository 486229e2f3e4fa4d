package androidx.databinding;

/**
 * The interface the data binding compiler generates in every app, written by hand (one getter
 * per class holding instance binding adapters; the app has none). The runtime refers to it but
 * does not ship it.
 */
public interface DataBindingComponent {
}
