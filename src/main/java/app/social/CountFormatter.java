/*
 * Static view helpers: tinting and swapping icons in ImageViews, reading status bar and night mode
 * settings, formatting counts, loading images with Picasso and hiding empty labels. tintImage and
 * changeIconDrawable follow one rule: a TintedDrawable is tinted through its own tint and alpha,
 * any other drawable through the view's color filter. loadImage clears that filter first, so an
 * earlier tint does not carry over to a loaded picture.
 */
package app.social;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.WindowInsetsControllerCompat;

import com.drasaren.android.news_tw.R;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import icons.TintedDrawable;
import iconfont.MaterialIcon;

import java.text.NumberFormat;

/**
 * Static view and formatting helpers.
 */
public abstract class CountFormatter {

    /**
     * Built once from the default locale at class load, so later locale changes do not reach it;
     * every formatNumber call shares it.
     */
    public static final NumberFormat numberFormat = NumberFormat.getInstance();

    public static void tintImage(ImageView imageView, int color) {
        if (imageView == null) return;

        Drawable drawable = imageView.getDrawable();
        if (drawable == null) return;

        if (drawable instanceof TintedDrawable) {
            ((TintedDrawable) imageView.getDrawable()).applyTint(ColorStateList.valueOf(color));
            ((TintedDrawable) imageView.getDrawable()).setAlpha(Color.alpha(color));
        } else {
            // SRC_IN keeps the drawable's shape and replaces its colors with the given color.
            imageView.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }

    public static Boolean isLightStatusBar(Window window) {
        // Above API level R the compat insets controller is asked; older releases read the legacy
        // system UI visibility flags.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
            return new WindowInsetsControllerCompat(window, window.getDecorView())
                    .isAppearanceLightStatusBars();
        } else {
            // Tests the light status bar bit, so other flags set alongside it do not matter.
            return (window.getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0;
        }
    }

    public static boolean isDarkMode(Context context) {
        int nightModeFlags = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        // Any night mode value other than YES, including undefined, counts as light.
        if (nightModeFlags == Configuration.UI_MODE_NIGHT_NO) {
            return false;
        } else if (nightModeFlags == Configuration.UI_MODE_NIGHT_YES) {
            return true;
        }
        return false;
    }

    public static String formatNumber(double number) {
        // Exactly zero gives an empty string, so a zero count shows nothing; e.g. 1234.5 gives
        // "1,234.5" in an English locale.
        if (number == 0) {
            return "";
        }
        return numberFormat.format(number);
    }

    public static void loadImage(ImageView imageView, String url) {
        if (imageView == null) return;
        // Cancelling first keeps an earlier request for this view from replacing the new image
        // when it finishes later.
        Picasso.get().cancelRequest(imageView);
        imageView.clearColorFilter();
        imageView.setVisibility(View.VISIBLE);
        if (url == null || url.equals("")) {
            imageView.setImageDrawable(null);
        } else {
            // fit and centerCrop are used only when neither side is wrap_content; otherwise the
            // image loads without resizing. Both paths show the image_background color until the
            // load finishes.
            if (imageView.getLayoutParams().height != ViewGroup.LayoutParams.WRAP_CONTENT
                    && imageView.getLayoutParams().width != ViewGroup.LayoutParams.WRAP_CONTENT) {
                RequestCreator imageRequest = Picasso.get().load(url);
                imageRequest.fit();
                imageRequest.centerCrop(Gravity.CENTER);
                imageRequest.placeholder(R.color.image_background);
                imageRequest.into(imageView, null);
            } else {
                RequestCreator imageRequest = Picasso.get().load(url);
                imageRequest.placeholder(R.color.image_background);
                imageRequest.into(imageView, null);
            }
        }
    }

    // 若輸入為 null、空字串或「點分隔」則隱藏 TextView，否則顯示並設文字。
    public static void setTextOrHide(TextView view, String value) {
        if (view == null) return;
        boolean emptyLabel = value == null || value.isEmpty() || value.equals(" • ");
        // The text is set even when the view is hidden, so the view still holds the separator or
        // empty value.
        view.setText(value);
        view.setVisibility(emptyLabel ? View.GONE : View.VISIBLE);
    }

    public static void changeIconDrawable(ImageView imageView, MaterialIcon icon) {
        // Unlike the other helpers there is no null check: imageView must be non-null.
        Drawable drawable = imageView.getDrawable();
        // A drawn icon only changes its glyph; tintImage tints it directly, so a color filter left
        // on the view by an earlier drawable is dropped. Any other drawable is replaced by a drawn
        // icon of the same size, which the view's color filter still tints.
        if (drawable instanceof TintedDrawable) {
            imageView.clearColorFilter();
            ((TintedDrawable) drawable).setIcon(icon);
        } else {
            TintedDrawable iconDrawable = new TintedDrawable(imageView.getContext()).setIcon(icon);
            // With no previous drawable the new icon keeps TintedDrawable's default size.
            if (drawable != null) iconDrawable.setSizePx(drawable.getIntrinsicWidth());
            imageView.setImageDrawable(iconDrawable);
        }
    }
}
