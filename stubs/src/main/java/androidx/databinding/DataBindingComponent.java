// Stand-in for the data-binding runtime's component marker (androidx.databinding), written for this project.
package androidx.databinding;

public interface DataBindingComponent {
}
