// Stand-in for androidx.databinding (not served by the registries here): the component handed to mappers.
package androidx.databinding;

public interface DataBindingComponent {
}
