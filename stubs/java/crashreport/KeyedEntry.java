// Stands in for Crashlytics' report custom attribute: a key and its value.
package crashreport;

public class KeyedEntry {
    public final String key;
    public final String value;

    public KeyedEntry(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
