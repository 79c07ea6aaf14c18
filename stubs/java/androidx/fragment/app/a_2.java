// Stands in for an R8-outlined string helper that landed in androidx.fragment.app under this name:
// i(cls, sb) appends the class name to the message and returns it.
package androidx.fragment.app;

public final class a_2 {
    public static String i(Class cls, StringBuilder message) {
        message.append(cls.getName());
        return message.toString();
    }
}
