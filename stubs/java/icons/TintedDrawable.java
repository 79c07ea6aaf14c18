// Stands in for Android-Iconics' IconicsDrawable (the app also names it icondrawable.IconDrawable and
// drawable.TintedDrawable): draws one Material glyph in the tint colour, inset by the padding, at the
// given size. The few glyphs the app uses are drawn as shapes, since the icon font is not at hand; it is
// an Iconics IconicsDrawable, so IconicsImageView.setIcon takes it.
package icons;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import com.mikepenz.iconics.IconicsDrawable;

import iconfont.MaterialIcon;

public class TintedDrawable extends IconicsDrawable {
    public final Context context;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private MaterialIcon icon;
    private ColorStateList tint = ColorStateList.valueOf(0xFF000000);
    private int alpha = 255;
    private int paddingPx;
    private int sizePx = -1;

    public TintedDrawable(Context context) {
        super(context);
        this.context = context;
    }

    public TintedDrawable setIcon(MaterialIcon icon) {
        this.icon = icon;
        invalidateSelf();
        return this;
    }

    public TintedDrawable setIconRes(MaterialIcon icon) {
        return setIcon(icon);
    }

    /** An icon name such as "gmd_check". */
    public TintedDrawable setIconName(String name) {
        return setIcon(MaterialIcon.valueOf(name));
    }

    public TintedDrawable setColor(ColorStateList colors) {
        return setTint(colors);
    }

    public TintedDrawable setTint(ColorStateList colors) {
        this.tint = colors;
        invalidateSelf();
        return this;
    }

    public void applyTint(ColorStateList colors) {
        setTint(colors);
    }

    public TintedDrawable setPadding(int paddingPx) {
        this.paddingPx = paddingPx;
        invalidateSelf();
        return this;
    }

    public TintedDrawable setSizePx(int sizePx) {
        this.sizePx = sizePx;
        setBounds(0, 0, sizePx, sizePx);
        invalidateSelf();
        return this;
    }

    @Override
    public int getIntrinsicWidth() {
        return sizePx;
    }

    @Override
    public int getIntrinsicHeight() {
        return sizePx;
    }

    @Override
    public boolean isStateful() {
        return tint.isStateful();
    }

    @Override
    protected boolean onStateChange(int[] state) {
        invalidateSelf();
        return tint.isStateful();
    }

    @Override
    public void draw(Canvas canvas) {
        if (icon == null) {
            return;
        }
        Rect bounds = getBounds();
        float side = Math.min(bounds.width(), bounds.height()) - 2f * paddingPx;
        if (side <= 0) {
            return;
        }
        float left = bounds.exactCenterX() - side / 2f;
        float top = bounds.exactCenterY() - side / 2f;
        int color = tint.getColorForState(getState(), tint.getDefaultColor());
        paint.setColor(color);
        paint.setAlpha(Color.alpha(color) * alpha / 255);
        paint.setXfermode(null);
        float cx = left + side / 2f;
        float cy = top + side / 2f;
        // Glyphs on Material's 24-unit grid: the shape fills about 20 units of it.
        float unit = side / 24f;
        switch (icon) {
            case gmd_brightness_1:
                paint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(cx, cy, 10 * unit, paint);
                break;
            case gmd_radio_button_unchecked:
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(2 * unit);
                canvas.drawCircle(cx, cy, 9 * unit, paint);
                break;
            case gmd_check_circle:
                int layer = canvas.saveLayer(new RectF(bounds), null);
                paint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(cx, cy, 10 * unit, paint);
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                drawCheck(canvas, left, top, unit * 0.8f, side * 0.1f);
                paint.setXfermode(null);
                canvas.restoreToCount(layer);
                break;
            case gmd_check:
                drawCheck(canvas, left, top, unit, 0);
                break;
            case gmd_add:
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(2 * unit);
                canvas.drawLine(cx, top + 5 * unit, cx, top + 19 * unit, paint);
                canvas.drawLine(left + 5 * unit, cy, left + 19 * unit, cy, paint);
                break;
        }
    }

    private void drawCheck(Canvas canvas, float left, float top, float unit, float offset) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * unit);
        Path path = new Path();
        path.moveTo(left + offset + 5 * unit, top + offset + 12 * unit);
        path.lineTo(left + offset + 9 * unit, top + offset + 16 * unit);
        path.lineTo(left + offset + 19 * unit, top + offset + 6 * unit);
        canvas.drawPath(path, paint);
    }

    private static int Color_alpha(int color) {
        return color >>> 24;
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public int getAlpha() {
        return alpha;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
