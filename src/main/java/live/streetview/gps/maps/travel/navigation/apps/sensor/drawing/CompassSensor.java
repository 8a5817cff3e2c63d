/*
 * Draws a compass dial that turns with the device's heading. It listens to both the accelerometer
 * and the magnetic field. Each event refreshes its own copy of one vector, then tries to build a
 * rotation matrix from both. When that succeeds, azimuth, pitch and roll are stored in degrees in
 * a shared SensorValues. draw only reads x, the azimuth, and turns the dial by it, so north stays
 * pointing north on screen. onSizeChanged must come before draw, since it sets the sizes and
 * builds the needle.
 */
package live.streetview.gps.maps.travel.navigation.apps.sensor.drawing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import androidx.core.content.ContextCompat;

import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.R;

import live.streetview.gps.maps.travel.navigation.apps.sensor.model.SensorValues;

/**
 * Listens to the accelerometer and the magnetic field and draws a compass dial turned by the
 * azimuth, its needle pointing to magnetic north, and the heading below.
 */
public class CompassSensor implements SensorEventListener {
    private static final String[] DIRECTIONS = {"N", "E", "S", "W"};

    private final SensorValues sensorValues = new SensorValues();
    /**
     * Both arrays start as zeros and are overwritten in place; the rotation is only stored when
     * getRotationMatrix reports success.
     */
    private final float[] gravity = new float[3];
    private final float[] geomagnetic = new float[3];
    private final float[] rotationMatrix = new float[9];
    private final float[] orientation = new float[3];
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint needlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path needle = new Path();
    private final int backgroundColor;
    private final String headingFormat;
    private final SensorManager sensorManager;
    private int width;
    private int height;

    public CompassSensor(Context context) {
        backgroundColor = ContextCompat.getColor(context, R.color.sensor_background);
        framePaint.setColor(ContextCompat.getColor(context, R.color.sensor_frame));
        framePaint.setStyle(Paint.Style.STROKE);
        needlePaint.setColor(ContextCompat.getColor(context, R.color.sensor_needle));
        textPaint.setColor(ContextCompat.getColor(context, R.color.sensor_text));
        textPaint.setTextAlign(Paint.Align.CENTER);
        headingFormat = context.getString(R.string.sensor_heading);
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    /** Listens from here until stop; the hosting view calls these as it is attached and detached. */
    public void start() {
        for (int type : new int[]{Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD}) {
            Sensor sensor = sensorManager.getDefaultSensor(type);
            if (sensor != null) {
                sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
            }
        }
    }

    public void stop() {
        sensorManager.unregisterListener(this);
    }

    public SensorValues getSensorValues() {
        return sensorValues;
    }

    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        this.width = width;
        this.height = height;
        // The 36% radius is recomputed identically in draw; the two must stay equal or the needle
        // will not fit the dial.
        float radius = Math.min(width, height) * 0.36f;
        framePaint.setStrokeWidth(Math.max(1, radius / 60));
        needlePaint.setStrokeWidth(framePaint.getStrokeWidth());
        textPaint.setTextSize(radius / 5);
        needle.reset();
        // The needle is built around the origin with its tip pointing up the screen; draw moves it
        // to the centre afterwards.
        needle.moveTo(0, -radius * 0.75f);
        needle.lineTo(radius / 12, 0);
        needle.lineTo(-radius / 12, 0);
        needle.close();
    }

    public void draw(Canvas canvas) {
        canvas.drawColor(backgroundColor);
        float cx = width / 2f;
        float cy = height / 2f;
        float radius = Math.min(width, height) * 0.36f;
        float textSize = textPaint.getTextSize();
        // Fixed mark of the heading at the top of the dial.
        canvas.drawLine(cx, cy - radius - textSize / 2, cx, cy - radius + textSize / 2, needlePaint);
        canvas.save();
        // Android rotates clockwise for positive angles, so turning by minus the azimuth moves
        // north against the heading. For example, at an azimuth of 90 (facing east), the N label
        // ends up on the left.
        canvas.rotate(-sensorValues.getX(), cx, cy);
        canvas.drawCircle(cx, cy, radius, framePaint);
        // Twelve ticks, one every 30 degrees. Only 0, 90, 180 and 270 get a letter, indexing N, E,
        // S, W. The twelve 30-degree turns add up to a full circle, so the needle drawn afterwards
        // is still under the azimuth rotation.
        for (int degrees = 0; degrees < 360; degrees += 30) {
            canvas.drawLine(cx, cy - radius, cx, cy - radius + textSize / 2, framePaint);
            if (degrees % 90 == 0) {
                canvas.drawText(DIRECTIONS[degrees / 90], cx, cy - radius + textSize * 1.6f, textPaint);
            }
            canvas.rotate(30, cx, cy);
        }
        // Moves the origin to the centre so the needle, built around (0, 0), lands in the middle
        // of the dial.
        canvas.translate(cx, cy);
        canvas.drawPath(needle, needlePaint);
        // Undoes the rotation and translation so the heading text below is drawn upright.
        canvas.restore();
        // getOrientation gives the azimuth between -180 and 180. Adding 360 before the modulo
        // maps, for example, -90 to 270.
        canvas.drawText(String.format(headingFormat, (sensorValues.getX() + 360) % 360), cx, cy + radius + textSize * 1.5f, textPaint);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            System.arraycopy(event.values, 0, gravity, 0, 3);
        } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            System.arraycopy(event.values, 0, geomagnetic, 0, 3);
        }
        // null skips the inclination matrix; pitch and roll are stored too, though draw shows only
        // the azimuth.
        if (SensorManager.getRotationMatrix(rotationMatrix, null, gravity, geomagnetic)) {
            SensorManager.getOrientation(rotationMatrix, orientation);
            sensorValues.set((float) Math.toDegrees(orientation[0]), (float) Math.toDegrees(orientation[1]),
                    (float) Math.toDegrees(orientation[2]));
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
