package sensor;

import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.level.orientation.Orientation;

/** Receives the readings of an {@link OrientationProvider}. */
public interface OrientationListener {

    /**
     * A new reading, calibrated for the way the device is held; pitch and roll are 0 when level.
     *
     * @param orientation how the device is held
     * @param pitch       degrees the device leans forward or back
     * @param roll        degrees the device leans to the side
     * @param azimuth     degrees from magnetic north, 0 without a magnetic field sensor
     */
    void onOrientationChanged(Orientation orientation, float pitch, float roll, float azimuth);

    /** The current position was saved as level, or could not be. */
    void onCalibrationChanged(boolean calibrated);

    /** The calibration was set back to the factory one, or could not be. */
    void onStabilityChanged(boolean stable);
}
