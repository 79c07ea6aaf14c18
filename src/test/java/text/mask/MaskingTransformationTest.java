package text.mask;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MaskingTransformationTest {
    @Test
    public void masksEveryCharacterOfTheFieldAndFollowsTheMaskChar() {
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        MaskingTransformation mask = new MaskingTransformation();
        mask.maskChar = '*';
        field.setText("a1b2");
        CharSequence shown = mask.getTransformation(field.getText(), field);
        assertEquals("****", new StringBuilder(shown).toString());
        assertEquals("**", new StringBuilder(shown.subSequence(1, 3)).toString());
        mask.maskChar = '#';
        assertEquals("####", new StringBuilder(shown).toString());
    }
}
