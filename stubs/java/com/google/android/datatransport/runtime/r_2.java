// Stands in for datatransport's abstract TransportContext type.
package com.google.android.datatransport.runtime;

public abstract class r_2 {
}
