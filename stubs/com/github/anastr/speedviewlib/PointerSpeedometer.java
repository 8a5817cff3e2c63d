package com.github.anastr.speedviewlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Small working replacement for speedviewlib's PointerSpeedometer (com.github.anastr:speedviewlib,
 * not served by the registry), with the members the app calls: a 0-100 dial over 270 degrees,
 * ticked every 10 and numbered every 20, whose arc and pointer stand at the speed given to speedTo
 * (shown at once, kept within the dial).
 */
public class PointerSpeedometer extends View {

    private static final float MAX_SPEED = 100f;
    private static final float START_ANGLE = 135f;
    private static final float SWEEP = 270f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF dial = new RectF();
    private float speed;

    public PointerSpeedometer(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void speedTo(float speed) {
        this.speed = Math.max(0f, Math.min(MAX_SPEED, speed));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float stroke = Math.min(cx, cy) / 10f;
        float radius = Math.min(cx, cy) - stroke;
        dial.set(cx - radius, cy - radius, cx + radius, cy + radius);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(0xFFD6DEE8);
        canvas.drawArc(dial, START_ANGLE, SWEEP, false, paint);
        paint.setColor(0xFF1565C0);
        canvas.drawArc(dial, START_ANGLE, SWEEP * speed / MAX_SPEED, false, paint);
        paint.setStrokeWidth(stroke / 5);
        paint.setTextSize(stroke * 1.4f);
        for (int value = 0; value <= MAX_SPEED; value += 10) {
            canvas.save();
            canvas.rotate(START_ANGLE + SWEEP * value / MAX_SPEED + 90, cx, cy);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawLine(cx, cy - radius + stroke, cx, cy - radius + stroke * (value % 20 == 0 ? 2 : 1.5f), paint);
            paint.setStyle(Paint.Style.FILL);
            if (value % 20 == 0) {
                canvas.drawText(String.valueOf(value), cx, cy - radius + stroke * 3.6f, paint);
            }
            canvas.restore();
        }
        // The pointer, from the centre towards the speed on the dial.
        double angle = Math.toRadians(START_ANGLE + SWEEP * speed / MAX_SPEED);
        paint.setStrokeWidth(stroke / 2);
        canvas.drawLine(cx, cy, cx + (float) Math.cos(angle) * radius * 0.7f, cy + (float) Math.sin(angle) * radius * 0.7f, paint);
        canvas.drawCircle(cx, cy, stroke, paint);
    }
}
