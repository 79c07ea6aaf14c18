// Stands in for Crashlytics' BreadcrumbSource, with the member the app implements: c registers the
// handler of its breadcrumbs.
package com.google.firebase.crashlytics.internal.breadcrumbs;

public interface BreadcrumbSource {
    void c(BreadcrumbHandler handler);
}
