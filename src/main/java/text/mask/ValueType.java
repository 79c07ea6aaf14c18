/*
 * Declares two constants, TEXT then NUMBER, with ordinals 0 and 1.
 */
package text.mask;

public enum ValueType {

    TEXT,
    NUMBER
}
