// Stands in for a Google Mobile Ads SDK internal: a call put off to the UI thread; zzc runs it.
package callbacks;

public interface DeferredCall {
    void zzc();
}
