/*
 * Draws a filled band whose top edge curves upward, with curve height and color read from XML
 * attributes. The constructor reads the attributes once, onMeasure stores width and height, and
 * onDraw uses those stored sizes, so drawing depends on measurement having run first.
 */
package com.drasaren.news.ui.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import news.ui.CommentCounterAttrs;

public class ArcView extends View {

    public final Paint paint;
    public final int arcHeight;
    public final int arcColor;
    public int width, height;

    public ArcView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);

        // parse attributes
        TypedArray typedArray = context.obtainStyledAttributes(attrs, CommentCounterAttrs.attrIdsFirst);
        // Indexes 0 and 1 are positions in CommentCounterAttrs.attrIdsFirst. A missing attribute
        // gives 0 px or white.
        arcHeight = typedArray.getDimensionPixelSize(0, 0);
        arcColor = typedArray.getColor(1, Color.parseColor("#FFFFFF"));
        typedArray.recycle();

        paint = new Paint();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.TRANSPARENT);

        // transparent background
        canvas.drawRect(new Rect(0, 0, width, arcHeight), paint);

        // fill the area below the arc with the arc color
        paint.setColor(arcColor);
        canvas.drawRect(new Rect(0, arcHeight + 40, width, height), paint);

        // draw the arc mask
        Path path = new Path();
        path.moveTo(0, arcHeight + 40);
        // The control point is 140 px above the end points, so the curve's middle peaks at
        // arcHeight - 30. With arcHeight 60, the ends sit at y 100 and the top at y 30; FILL
        // closes the path along the straight chord.
        path.quadTo(width / 2, arcHeight - 100, width, arcHeight + 40);
        canvas.drawPath(path, paint);

    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);

        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // Sizes are taken only from EXACTLY specs. Otherwise the previous value, 0 at first, is
        // kept and measured.
        if (widthMode == MeasureSpec.EXACTLY)
            width = widthSize;

        if (heightMode == MeasureSpec.EXACTLY)
            height = heightSize;

        setMeasuredDimension(width, height);
    }
}
