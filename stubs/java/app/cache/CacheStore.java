package app.cache;

// Stands in for OkHttp's disk cache (DiskLruCache, under a project name): the code only marks that a
// write to it failed.
public class CacheStore {
    public boolean hasWriteErrors;
}
