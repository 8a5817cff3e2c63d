/*
 * Embeds a CompassSensor object in a View and ties its lifetime to the window: the constructors
 * build the redraw runnable, note whether the screen is taller than 1.4 times its width, and
 * create the sensor. On attach the sensor is started and the runnable posted to the view's
 * handler; on detach the runnable is removed before the sensor is stopped. onDraw and
 * onSizeChanged hand their arguments to the sensor, and onMeasure picks a size from the available
 * width alone.
 */
package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.sensor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import live.streetview.gps.maps.travel.navigation.apps.sensor.drawing.CompassSensor;
import live.streetview.gps.maps.travel.navigation.apps.sensor.model.SensorValues;

/**
 * Hosts a CompassSensor that does the drawing; this view only sizes itself, forwards size changes
 * and has it listen and redraw while attached.
 */
public class CompassView2 extends View {
    private CompassSensor compassSensor;
    /**
     * No Looper is passed, so this handler is bound to the looper of the constructing thread,
     * where the redraw task is posted.
     */
    final Handler handler = new Handler();
    private final Runnable redrawTask;
    private boolean tallScreen;

    public CompassView2(Context context) {
        super(context);
        this.redrawTask = new CompassRedrawTask(this);
        setupSensor(context);
    }

    public CompassView2(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.redrawTask = new CompassRedrawTask(this);
        setupSensor(context);
    }

    public CompassView2(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.redrawTask = new CompassRedrawTask(this);
        setupSensor(context);
    }

    private void setupSensor(Context context) {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // The ratio is taken from the whole display, not from this view, and is set only here
        // during construction; for example 720x1280 gives 1.78, above 1.4.
        if (((float) displayMetrics.heightPixels) / ((float) displayMetrics.widthPixels) > 1.4f) {
            this.tallScreen = true;
        }
        this.compassSensor = new CompassSensor(context);
    }

    public SensorValues getSensorValue() {
        return this.compassSensor.getSensorValues();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.compassSensor.start();
        // One post per attach; anything further is up to the runnable, which this class cancels
        // only in onDetachedFromWindow.
        this.handler.post(this.redrawTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        this.handler.removeCallbacks(this.redrawTask);
        this.compassSensor.stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.compassSensor.draw(canvas);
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
        // Example: with AT_MOST 1000 for width and AT_MOST 600 for height on a tall screen, the
        // preferences are 1000 and 860, so the view measures 1000 by 600.
        int preferredHeight = (int) (width * 0.86f);
        // EXACTLY keeps the given size, AT_MOST caps the preferred size, UNSPECIFIED uses it
        // directly.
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
        this.compassSensor.onSizeChanged(width, height, oldWidth, oldHeight);
    }
}
