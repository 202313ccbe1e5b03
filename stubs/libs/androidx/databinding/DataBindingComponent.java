// Stand-in for the androidx data-binding runtime's DataBindingComponent (only databinding-common is
// served). The app binds no instance adapters, so the component has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
