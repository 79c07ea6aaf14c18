// Stands in for firebase-common's FirebaseCommonRegistrar: a() makes a library version string
// safe (spaces and slashes become underscores).
package com.google.firebase;

public final class FirebaseCommonRegistrar {
    private FirebaseCommonRegistrar() {
    }

    public static String a(String name) {
        return name.replace(' ', '_').replace('/', '_');
    }
}
