// Replaces androidx.databinding.DataBindingComponent (data binding runtime): the component type bindings are handed.
package androidx.databinding;

public interface DataBindingComponent {
}
