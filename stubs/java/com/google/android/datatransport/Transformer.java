// Stands in for datatransport's Transformer: turns an event payload into bytes.
package com.google.android.datatransport;

public interface Transformer<T, U> {
    U apply(T input);
}
