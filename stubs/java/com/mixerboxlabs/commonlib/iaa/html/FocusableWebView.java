// Stand-in for the vendor's common library: the web view an HTML promotion is shown in, which takes
// the keyboard focus so its page can be typed into inside a dialog.
package com.mixerboxlabs.commonlib.iaa.html;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class FocusableWebView extends WebView {
    public FocusableWebView(Context context) {
        super(context);
    }

    public FocusableWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onCheckIsTextEditor() {
        return true;
    }
}
