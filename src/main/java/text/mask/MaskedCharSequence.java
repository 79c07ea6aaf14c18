/*
 * Wraps source text so it keeps its length while every character reads as the owning
 * transformation's mask character.
 */
package text.mask;

/** 長度與原文相同、每個字元都是遮罩字元的字串。 */
public final class MaskedCharSequence implements CharSequence {
    public final CharSequence text;
    public final MaskingTransformation transformation;

    public MaskedCharSequence(MaskingTransformation transformation, CharSequence text) {
        this.transformation = transformation;
        this.text = text;
    }

    @Override
    public char charAt(int index) {
        // The index is ignored and maskChar is read on each call, so reassigning it changes
        // sequences already handed out; indexes outside the text are not rejected here.
        return transformation.maskChar;
    }

    @Override
    public int length() {
        return text.length();
    }

    @Override
    public CharSequence subSequence(int start, int end) {
        // Bounds are checked by the source text's subSequence, and the slice stays masked.
        return new MaskedCharSequence(transformation, text.subSequence(start, end));
    }
}
