package live.streetview.gps.maps.travel.navigation.apps.sensor.model;

/**
 * The last reading of a sensor view's sensor: the accelerometer's x, y and z in m/s², or the
 * compass's azimuth, pitch and roll in degrees.
 */
public class SensorValues {
    private float x;
    private float y;
    private float z;

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getZ() {
        return z;
    }

    public void set(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
