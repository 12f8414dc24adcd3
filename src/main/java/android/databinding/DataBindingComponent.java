package android.databinding;

/**
 * The app's binding adapters are all static, so the component hands out no adapter instances.
 */
public interface DataBindingComponent {
}
