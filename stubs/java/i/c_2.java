package i;

// Stands in for Glide's GIF header parser (under an R8 name): b holds the raw data and c the parsed
// header; both are cleared before the parser goes back to its pool.
public class c_2 {
    public Object b;
    public Object c;
}
