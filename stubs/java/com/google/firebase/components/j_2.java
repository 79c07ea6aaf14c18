// Stands in for Firebase components' Dependency: a() is a required dependency on a type.
package com.google.firebase.components;

public final class j_2 {
    public final Class<?> type;
    public final int kind;

    public j_2(Class<?> type, int kind) {
        this.type = type;
        this.kind = kind;
    }

    public static j_2 a(Class<?> type) {
        return new j_2(type, 1);
    }
}
