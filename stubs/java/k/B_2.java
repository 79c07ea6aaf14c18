package k;

// Stands in for a Glide loader option holder (under an R8 name): it keeps the value it is made with.
public class B_2 {
    public final int a;

    public B_2(int a) {
        this.a = a;
    }
}
