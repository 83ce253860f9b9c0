/*
 * Draws, inside the padding, a gradient bar in the lower half and a downward triangle in the upper
 * half whose tip touches the bar at the progress position. setProgress clamps to 0–100 and
 * invalidates. onDraw builds a new shader and rebuilds the pointer path from the current size on
 * every draw, reusing one rect and one path.
 */
package com.lw.commonsdk.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * Desc: Where a body temperature lies in its range: a bar from cool (blue) over normal (green) to fever
 * (red), with a pointer above it at the progress.
 */
public class TempIndicatorView extends View {
    /**
     * With null positions, the four colours are spread evenly along the gradient: at the start,
     * one third, two thirds and the end.
     */
    private static final int[] COLORS = {Color.parseColor("#2196F3"), Color.parseColor("#4CAF50"),
            Color.parseColor("#FF9800"), Color.parseColor("#F44336")};

    private final Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mBarRect = new RectF();
    private final Path mPointer = new Path();
    private int mProgress;

    public TempIndicatorView(Context context) {
        this(context, null);
    }

    public TempIndicatorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mPointerPaint.setColor(Color.parseColor("#333333"));
    }

    /**
     * @param progress the place in the range, 0 to 100
     */
    public void setProgress(int progress) {
        mProgress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public int getProgress() {
        return mProgress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Nothing is drawn until layout leaves room inside the padding.
        if (width <= 0 || height <= 0) {
            return;
        }
        // The pointer takes the upper half, the bar the lower half.
        float left = getPaddingLeft();
        float barTop = getPaddingTop() + height / 2f;
        float barBottom = getPaddingTop() + height;
        float pointerSize = height / 2f;
        mBarRect.set(left, barTop, left + width, barBottom);
        // The gradient runs horizontally across exactly the bar's width.
        mBarPaint.setShader(new LinearGradient(left, 0, left + width, 0, COLORS, null, Shader.TileMode.CLAMP));
        // Half the bar's height as radius makes both ends fully round.
        float radius = (barBottom - barTop) / 2f;
        canvas.drawRoundRect(mBarRect, radius, radius, mBarPaint);

        // Progress maps to x in a straight line: a width of 300 at 40 puts the tip at left + 120.
        float x = left + width * mProgress / 100f;
        mPointer.reset();
        // The base is pointerSize wide and lies at the top of the content area. Near 0 or 100,
        // half of it reaches past the bar's ends.
        mPointer.moveTo(x - pointerSize / 2f, barTop - pointerSize);
        mPointer.lineTo(x + pointerSize / 2f, barTop - pointerSize);
        mPointer.lineTo(x, barTop);
        mPointer.close();
        canvas.drawPath(mPointer, mPointerPaint);
    }
}
