/*
 * Draws an analog clock in onDraw from the three fields set by setTime. Nothing ticks on its own,
 * so the caller must call setTime again for the hands to move. The face is centred and sized from
 * the smaller half-dimension, so it fits any aspect ratio, and every stroke scales with that
 * radius. One Paint is reused for all shapes, so each step sets the style, colour and width it
 * needs before drawing.
 */
package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** An analog clock face showing a given time. */
public class ClockView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int hours;
    private int minutes;
    private int seconds;

    public ClockView(Context context) {
        super(context);
    }

    public ClockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Hours may be given in 12- or 24-hour form; the face shows them modulo 12.
     */
    public void setTime(int hours, int minutes, int seconds) {
        this.hours = hours;
        this.minutes = minutes;
        this.seconds = seconds;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The factor 0.9 leaves a margin; a 200×300 view gives cx 100, cy 150 and radius 90.
        float radius = Math.min(cx, cy) * 0.9f;
        // Before layout or at zero size the radius is 0, and nothing is drawn.
        if (radius <= 0) {
            return;
        }

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(radius * 0.04f);
        canvas.drawCircle(cx, cy, radius, paint);
        // Hour marks, longer at 12, 3, 6 and 9.
        for (int i = 0; i < 12; i++) {
            // sin gives x and minus cos gives y, so angle 0 points up to 12 and angles grow
            // clockwise on the screen's downward y axis.
            double angle = Math.toRadians(i * 30);
            // Marks at 12, 3, 6 and 9 start at 0.8 of the radius and the rest at 0.88; all end at
            // 0.95.
            float inner = radius * (i % 3 == 0 ? 0.8f : 0.88f);
            paint.setStrokeWidth(radius * (i % 3 == 0 ? 0.04f : 0.02f));
            canvas.drawLine(cx + (float) (Math.sin(angle) * inner), cy - (float) (Math.cos(angle) * inner),
                    cx + (float) (Math.sin(angle) * radius * 0.95f), cy - (float) (Math.cos(angle) * radius * 0.95f), paint);
        }

        // Each hand turns clockwise from 12; the hour and minute hands move on with the smaller units.
        drawHand(canvas, cx, cy, (hours % 12 + minutes / 60f) * 30f, radius * 0.5f, radius * 0.07f, Color.BLACK);
        // For 15:30:15, hours % 12 gives 3, so the hour hand above sits at (3 + 30/60) × 30 = 105
        // degrees; this minute hand is at (30 + 15/60) × 6 = 181.5 and the second hand at 15 × 6 =
        // 90.
        drawHand(canvas, cx, cy, (minutes + seconds / 60f) * 6f, radius * 0.72f, radius * 0.045f, Color.BLACK);
        // The second hand moves in whole steps of 6 degrees.
        drawHand(canvas, cx, cy, seconds * 6f, radius * 0.85f, radius * 0.02f, Color.RED);

        // The centre dot keeps the colour left by the last drawHand call, the second hand's red.
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(cx, cy, radius * 0.05f, paint);
    }

    /**
     * Draws from the centre outward with the same sin and cos mapping as the hour marks, so
     * degrees run clockwise from 12.
     */
    private void drawHand(Canvas canvas, float cx, float cy, float degrees, float length, float width, int color) {
        double angle = Math.toRadians(degrees);
        paint.setColor(color);
        paint.setStrokeWidth(width);
        canvas.drawLine(cx, cy, cx + (float) (Math.sin(angle) * length), cy - (float) (Math.cos(angle) * length), paint);
    }
}
