package m2;

// Stands in for Picasso's utility holder (under an R8 name); the cache code only reads its instance.
public final class G {
    public static final G a = new G();
}
