// Stands in for GMS measurement's listener of configuration changes: j() is told of a change.
package com.google.android.gms.internal.measurement;

public interface zzhg {
    void j();
}
