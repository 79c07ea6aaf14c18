// Stands in for a Google Mobile Ads SDK value built from the app context (it carries nothing the
// app reads).
package app.util2;

public final class AppConstants {
}
