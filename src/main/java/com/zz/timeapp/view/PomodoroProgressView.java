/*
 * Draws a square ring centred in the view: a faint full circle, then a round-capped arc on top of
 * it. The arc starts at twelve o'clock and sweeps the progress share of 360 degrees. setProgress
 * stores the value and asks for a redraw.
 */
package com.zz.timeapp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆环进度：a faint full ring with the progress arc (0–100) drawn clockwise from the top.
 */
public class PomodoroProgressView extends View {

    private static final int COLOR_RING = 0x1AFFFFFF;
    private static final int COLOR_PROGRESS = 0xFF5CDA97;

    private final Paint mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private float mProgress;

    public PomodoroProgressView(Context context) {
        this(context, null);
    }

    public PomodoroProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The stroke is 10 dp wide, and both paints use it.
        float strokeWidth = 10 * context.getResources().getDisplayMetrics().density;
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setStrokeWidth(strokeWidth);
        mRingPaint.setColor(COLOR_RING);
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeWidth(strokeWidth);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgressPaint.setColor(COLOR_PROGRESS);
    }

    public void setProgress(float progress) {
        mProgress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = mRingPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2 + half;
        float top = (getHeight() - size) / 2 + half;
        // The rect is inset by half the stroke so the whole stroke stays inside the square.
        // Example: a 200×300 px view at density 2 gives a stroke of 20, a size of 200 and a rect
        // from (10, 60) to (190, 240).
        mRect.set(left, top, left + size - 2 * half, top + size - 2 * half);
        canvas.drawArc(mRect, 0, 360, false, mRingPaint);
        // Example: progress 25 sweeps 90 degrees, from -90 at the top to 0 at three o'clock.
        canvas.drawArc(mRect, -90, 360 * mProgress / 100, false, mProgressPaint);
    }
}
