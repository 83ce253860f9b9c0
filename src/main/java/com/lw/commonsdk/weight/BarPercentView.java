/*
 * Draws a pill-shaped bar. A full-width track goes first, and over it a fill of the same height
 * cut off at the stored fraction; both use half the view height as their corner radius. The
 * setters clamp or recolour and then call invalidate, so onDraw runs again with the new state. One
 * RectF is reused across draws.
 */
package com.lw.commonsdk.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * Desc: A horizontal bar filled from the left to a percentage of its width, on a light track.
 */
public class BarPercentView extends View {
    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private float mPercentage;

    public BarPercentView(Context context) {
        this(context, null);
    }

    public BarPercentView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mTrackPaint.setColor(Color.parseColor("#EEEEEE"));
        mProgressPaint.setColor(Color.parseColor("#4CAF50"));
    }

    /**
     * @param percentage the filled share of the bar, 0 to 1
     */
    public void setPercentage(float percentage) {
        // Clamping keeps the fill inside the track: 1.4 draws a full bar and −0.2 draws none.
        mPercentage = Math.max(0f, Math.min(1f, percentage));
        invalidate();
    }

    public void setProgressColor(int color) {
        mProgressPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = getHeight() / 2f;
        mRect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(mRect, radius, radius, mTrackPaint);
        // Only the right edge of the reused rect changes: a width of 200 at 0.35 fills to x = 70.
        mRect.right = getWidth() * mPercentage;
        canvas.drawRoundRect(mRect, radius, radius, mProgressPaint);
    }
}
