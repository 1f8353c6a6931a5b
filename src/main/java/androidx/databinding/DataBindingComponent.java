package androidx.databinding;

/**
 * The component interface the data-binding compiler generates in the app. The app declares no
 * binding adapters with a component, so it has no getters.
 */
public interface DataBindingComponent {
}
