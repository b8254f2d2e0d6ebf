package androidx.databinding;

/** Written by hand in the form the data-binding compiler generates in a Gradle build; empty, as the app has no instance binding adapters. */
public interface DataBindingComponent {
}
