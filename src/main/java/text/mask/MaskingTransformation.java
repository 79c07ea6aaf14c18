/*
 * Masks displayed text by wrapping each source in a MaskedCharSequence bound to this instance.
 */
package text.mask;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

public final class MaskingTransformation implements TransformationMethod {

    /**
     * Read live by every sequence this instance returned, so one assignment remasks all of them.
     */
    public char maskChar;

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        return new MaskedCharSequence(this, source);
    }

    /**
     * Empty, so focus changes leave the masking unchanged.
     */
    @Override
    public void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction,
                               Rect previouslyFocusedRect) {

    }
}
