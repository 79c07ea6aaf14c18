// Stands in for the Google Mobile Ads SDK's ad orientation / format option of an app open ad load.
package app.adformat;

public class AdFormatOptions {
}
