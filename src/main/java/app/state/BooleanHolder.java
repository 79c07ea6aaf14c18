/*
 * Immutable boolean holder: the no-argument constructor stores true, the int constructor false.
 */
package app.state;

public final class BooleanHolder {
    public final java.lang.Boolean value;
    public BooleanHolder(){
        value = true;
    }

    public BooleanHolder(int initialValue) {
        value = false;
    }

}
