// The R8-outlined string and list helpers of the app's own packages (app.common, app.lists,
// app.util, helpers, strings, util, utils), as one class that the code imports as util.ListUtils.
// Values are joined in argument order except where a prefix is passed last.
package util;

import java.util.List;

public final class ListUtils {
    /** The item n places from the end: 1 is the last one. */
    public static Object getFromEnd(List list, int n) {
        return list.get(list.size() - n);
    }

    /** The item n places from the end: 1 is the last one. */
    public static Object getItem(List list, int n) {
        return getFromEnd(list, n);
    }

    /** Only null passes; any other object is not of the type cast to. */
    public static void checkCast(Object obj) {
        if (obj != null) {
            throw new ClassCastException(obj.getClass().getName() + " cannot be cast to the client options");
        }
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    public static String concat(StringBuilder sb, String a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    public static String concat(int value, String prefix) {
        return prefix + value;
    }

    public static String prefixWith(String prefix, String s) {
        return prefix + s;
    }

    public static String joinAll(String a, String separator, String b) {
        return a + separator + b;
    }

    public static String appendAndBuild(StringBuilder sb, Object value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static String withValue(int value, String prefix) {
        return prefix + value;
    }

    public static String formatPosition(int position, String prefix) {
        return prefix + position;
    }

    public static String describeBounds(int start, int end, String startLabel, String endLabel) {
        return startLabel + start + endLabel + end;
    }

    public static StringBuilder buildMessage(String a, int first, String b, int second, String c) {
        StringBuilder sb = new StringBuilder(a);
        sb.append(first);
        sb.append(b);
        sb.append(second);
        sb.append(c);
        return sb;
    }

    public static String completeMessage(StringBuilder sb, String value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }
}
