// Stands in for a Google Mobile Ads SDK value that tracking state carries as its payload.
package adrequest;

public class AdRequestOptions {
}
