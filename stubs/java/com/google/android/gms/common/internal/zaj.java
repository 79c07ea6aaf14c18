// Stands in for a Play services base connection listener type (a marker here).
package com.google.android.gms.common.internal;

public interface zaj {
}
