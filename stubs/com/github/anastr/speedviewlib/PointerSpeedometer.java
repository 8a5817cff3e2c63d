package com.github.anastr.speedviewlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Replacement for speedviewlib's PointerSpeedometer (com.github.anastr:speedviewlib, not served
 * by the registry): a gauge view showing a speed. speedTo shows a speed at once (no animation)
 * as the filled part of a 270-degree dial from 0 to 100, clamped at both ends.
 */
public class PointerSpeedometer extends View {

    private static final float MAX_SPEED = 100f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF dial = new RectF();
    private float speed;

    public PointerSpeedometer(Context context) {
        super(context);
    }

    public PointerSpeedometer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PointerSpeedometer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void speedTo(float speed) {
        this.speed = Math.max(0f, Math.min(MAX_SPEED, speed));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = Math.min(getWidth(), getHeight()) / 20f;
        dial.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(0x33FFFFFF);
        canvas.drawArc(dial, 135f, 270f, false, paint);
        paint.setColor(0xFFFFFFFF);
        canvas.drawArc(dial, 135f, 270f * speed / MAX_SPEED, false, paint);
    }
}
