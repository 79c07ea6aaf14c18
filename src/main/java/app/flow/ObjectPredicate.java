/*
 * Declares a yes-or-no test on a single object.
 */
package app.flow;

public abstract class ObjectPredicate {
    public abstract boolean test(Object object);
}
