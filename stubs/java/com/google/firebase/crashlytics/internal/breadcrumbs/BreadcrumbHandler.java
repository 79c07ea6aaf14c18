// Stands in for Crashlytics' BreadcrumbHandler, with the member the app calls: a handles one
// breadcrumb.
package com.google.firebase.crashlytics.internal.breadcrumbs;

public interface BreadcrumbHandler {
    void a(String breadcrumb);
}
