package androidx.databinding;

/** Stand-in for the interface the data binding compiler generates (it would list the app's binding adapters; the app has none). */
public interface DataBindingComponent {
}
