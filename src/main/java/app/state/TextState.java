/*
 * Mutable expanded flag and text, where text is empty after the boolean constructor and otherwise
 * null.
 */
package app.state;

public final class TextState{
    public boolean expanded;
    public String text;

    public TextState(boolean expanded) {
        text = "";
        this.expanded = expanded;
    }

    public TextState() {
    }
}
