// Stands in for the Google Mobile Ads SDK's ad size parcel handed to ad manager builders.
package ads.builder;

public class AdRequestConfig {
}
