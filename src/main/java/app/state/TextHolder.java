/*
 * Immutable wrapper storing one string, named url, given at construction.
 */
package app.state;

public final class TextHolder{
    public final java.lang.String url;
    public TextHolder(java.lang.String url) {
        this.url = url;
    }
}
