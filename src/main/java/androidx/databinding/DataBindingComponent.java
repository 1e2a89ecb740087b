package androidx.databinding;

/**
 * Passed through inflate, bind and the mappers. No binding adapter here is an instance method, so
 * it has no members.
 */
public interface DataBindingComponent {
}
