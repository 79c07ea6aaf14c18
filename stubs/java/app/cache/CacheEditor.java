package app.cache;

// Stands in for an editor of OkHttp's disk cache (DiskLruCache.Editor, under a project name): after a
// failed write it is detached from its store and takes no further part in it.
public class CacheEditor {
    public final CacheStore store;
    public boolean detached;

    public CacheEditor(CacheStore store) {
        this.store = store;
    }

    public void detach() {
        detached = true;
    }
}
