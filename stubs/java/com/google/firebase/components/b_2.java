// Stands in for Firebase components' Component and its Builder (one class here): a(type) starts a
// builder, a(dependency) adds a dependency, e is the kind, f the factory, b() builds.
package com.google.firebase.components;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class b_2 {
    public final Class<?> type;
    public final List<j_2> dependencies;
    public int e;
    public ComponentFactory f;

    public b_2(Class<?> type, List<j_2> dependencies, int kind, ComponentFactory factory) {
        this.type = type;
        this.dependencies = dependencies;
        this.e = kind;
        this.f = factory;
    }

    public static b_2 a(Class<?> type) {
        return new b_2(type, new ArrayList<>(), 0, null);
    }

    public final b_2 a(j_2 dependency) {
        if (dependency.type == type) {
            throw new IllegalArgumentException("Components are not allowed to depend on interfaces they themselves provide.");
        }
        dependencies.add(dependency);
        return this;
    }

    public final b_2 b() {
        if (f == null) {
            throw new IllegalStateException("Missing required property: factory.");
        }
        return new b_2(type, Collections.unmodifiableList(new ArrayList<>(dependencies)), e, f);
    }
}
