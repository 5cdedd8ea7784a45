package android.databinding;

/** What the data binding compiler generates for the app, which has no binding adapters. */
public interface DataBindingComponent {
}
