// Stands in for Firebase components' ComponentContainer: gives a component's dependencies.
package com.google.firebase.components;

public interface ComponentContainer {
    <T> T get(Class<T> type);
}
