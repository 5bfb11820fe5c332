// Stands in for FreshDownloadView (com.pitt.library.fresh, a library no registry here serves): a plain
// View that keeps the percentage the app sets and draws it as a ring that fills up, with the
// percentage in its middle, and a tick once it reaches 100.
package com.pitt.library.fresh;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class FreshDownloadView extends View {

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();
    private final Path tick = new Path();

    private int progress;

    public FreshDownloadView(Context context) {
        this(context, null);
    }

    public FreshDownloadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(4 * density);
        ringPaint.setColor(Color.LTGRAY);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(4 * density);
        progressPaint.setColor(Color.rgb(0x43, 0xA0, 0x47));
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(18 * density);
    }

    /** Sets the percentage, 0 to 100. */
    public void upDateProgress(int progress) {
        this.progress = Math.max(0, Math.min(progress, 100));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (96 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = ringPaint.getStrokeWidth();
        float side = Math.min(getWidth(), getHeight()) - 2 * inset;
        float left = (getWidth() - side) / 2f;
        float top = (getHeight() - side) / 2f;
        ring.set(left, top, left + side, top + side);
        canvas.drawOval(ring, ringPaint);
        canvas.drawArc(ring, -90f, 360f * progress / 100f, false, progressPaint);
        if (progress < 100) {
            float baseline = ring.centerY() - (textPaint.descent() + textPaint.ascent()) / 2f;
            canvas.drawText(progress + "%", ring.centerX(), baseline, textPaint);
        } else {
            float unit = side / 6f;
            tick.reset();
            tick.moveTo(ring.centerX() - 1.5f * unit, ring.centerY());
            tick.lineTo(ring.centerX() - 0.3f * unit, ring.centerY() + 1.2f * unit);
            tick.lineTo(ring.centerX() + 1.6f * unit, ring.centerY() - 1.2f * unit);
            canvas.drawPath(tick, progressPaint);
        }
    }
}
