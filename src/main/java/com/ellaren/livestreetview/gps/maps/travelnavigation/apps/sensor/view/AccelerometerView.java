/*
 * Wraps an AccelerometerSensor object in a View: each constructor creates the redraw runnable and
 * then the sensor, and records whether the display is tall. Attaching to a window starts the
 * sensor and posts the runnable on the view's handler, and detaching removes the runnable and
 * stops the sensor, so the sensor runs only between those two callbacks. Drawing and size changes
 * are passed straight to the sensor object, while measuring derives a size from the available
 * width.
 */
package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.sensor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import live.streetview.gps.maps.travel.navigation.apps.sensor.drawing.AccelerometerSensor;
import live.streetview.gps.maps.travel.navigation.apps.sensor.model.SensorValues;

/**
 * Hosts an AccelerometerSensor that does the drawing; this view only sizes itself, forwards size
 * changes and has it listen and redraw while attached.
 */
public class AccelerometerView extends View {
    private AccelerometerSensor accelerometerSensor;
    /**
     * Created with no Looper argument, so it posts to the looper of the thread that builds the
     * view.
     */
    final Handler handler = new Handler();
    private final Runnable redrawTask;
    /**
     * Set once in setupSensor from the screen's height-to-width ratio and read only by onMeasure.
     */
    private boolean tallScreen;

    public AccelerometerView(Context context) {
        super(context);
        this.redrawTask = new AccelerometerRedrawTask(this);
        setupSensor(context);
    }

    public AccelerometerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.redrawTask = new AccelerometerRedrawTask(this);
        setupSensor(context);
    }

    public AccelerometerView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.redrawTask = new AccelerometerRedrawTask(this);
        setupSensor(context);
    }

    private void setupSensor(Context context) {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // Example: 1080x2400 pixels gives 2.22, so tallScreen is true; the same screen in
        // landscape gives 0.45 and it stays false.
        if (((float) displayMetrics.heightPixels) / ((float) displayMetrics.widthPixels) > 1.4f) {
            this.tallScreen = true;
        }
        this.accelerometerSensor = new AccelerometerSensor(context);
    }

    public SensorValues getSensorValue() {
        return this.accelerometerSensor.getSensorValues();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.accelerometerSensor.start();
        this.handler.post(this.redrawTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Pending posts of the redraw task are dropped before the sensor is stopped, so none is
        // left queued after detach.
        this.handler.removeCallbacks(this.redrawTask);
        this.accelerometerSensor.stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.accelerometerSensor.draw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        float widthScale = 1.0f;
        if (!this.tallScreen) {
            widthScale = 0.8f;
        }
        // Both the preferred width and height derive from the available width.
        int preferredWidth = (int) (width * widthScale);
        // Example: an available width of 1000 on a screen that is not tall gives a preference of
        // 800 by 860; an available width of 0 gives 0 by 0.
        int preferredHeight = (int) (width * 0.86f);
        // EXACTLY keeps the parent's size, AT_MOST caps the preference, and UNSPECIFIED takes the
        // preference as is.
        if (widthMode != MeasureSpec.EXACTLY) {
            width = widthMode == MeasureSpec.AT_MOST ? Math.min(preferredWidth, width) : preferredWidth;
        }
        if (heightMode != MeasureSpec.EXACTLY) {
            height = heightMode == MeasureSpec.AT_MOST ? Math.min(preferredHeight, height) : preferredHeight;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        this.accelerometerSensor.onSizeChanged(width, height, oldWidth, oldHeight);
    }
}
