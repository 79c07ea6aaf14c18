// Stands in for Firebase platform info's LibraryVersionComponent, as far as the app uses it: its
// VersionExtractor.
package com.google.firebase.platforminfo;

public final class LibraryVersionComponent {
    private LibraryVersionComponent() {
    }

    public interface VersionExtractor<T> {
        String extract(T context);
    }
}
