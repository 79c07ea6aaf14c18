/*
 * Keeps a view's content clear of the system bars by setting its vertical padding from the window
 * insets.
 */
package news.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/** 只作用於上下 top/bottom paddings。 */
public final class SystemBarsPaddingListener implements OnApplyWindowInsetsListener {
    @NonNull
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, @NonNull WindowInsetsCompat insets) {
        Insets systemBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        // The padding is replaced, not added to, so repeated dispatches with a 24 px top inset
        // keep paddingTop at 24; left and right padding stay as they were.
        v.setPadding(v.getPaddingLeft(), systemBarInsets.top, v.getPaddingRight(), systemBarInsets.bottom);
        // Returning CONSUMED stops these insets from reaching the view's children.
        return WindowInsetsCompat.CONSUMED;
    }
}
