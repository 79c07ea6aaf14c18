// Stands in for Firebase platform info's LibraryVersion: a library's name and version.
package versioning;

public final class LibraryVersionInfo {
    public final String libraryName;
    public final String version;

    public LibraryVersionInfo(String libraryName, String version) {
        this.libraryName = libraryName;
        this.version = version;
    }
}
