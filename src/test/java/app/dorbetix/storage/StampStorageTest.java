/*
 * Checks the degrees-minutes-seconds text of CameraUtils.formatCoordinate. It also checks that
 * stamp settings written through one PreferenceStore read back through another, with defaults for
 * keys never written.
 */
package app.dorbetix.storage;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

/** The GPS stamp's coordinate text and the stamp settings it is built from. */
@RunWith(RobolectricTestRunner.class)
public class StampStorageTest {

    @Test
    public void coordinatesAreShownInDegreesMinutesSecondsWithTheirHemisphere() {
        // The US locale makes the decimal separator in the seconds a dot.
        Locale.setDefault(Locale.US);
        // Worked: 0.4173 × 60 = 25.038, so 25'; then 0.038 × 60 = 2.28''. A positive latitude
        // takes N, a negative longitude W and a negative latitude S.
        assertEquals("40° 25' 2.28'' N", CameraUtils.formatCoordinate(40.4173, true));
        assertEquals("73° 59' 8.52'' W", CameraUtils.formatCoordinate(-73.9857, false));
        assertEquals("33° 52' 4.08'' S", CameraUtils.formatCoordinate(-33.8678, true));
    }

    @Test
    public void stampSettingsSurviveANewStoreAndUnsetKeysGiveTheirDefaults() {
        Context context = RuntimeEnvironment.getApplication();
        new PreferenceStore(context).putInt(CameraUtils.selectedTemplateKey, 3);
        new PreferenceStore(context).putString(CameraUtils.selectedTextColorKey, "#FFFFFF");

        PreferenceStore store = new PreferenceStore(context);
        assertEquals(3, store.getInt(CameraUtils.selectedTemplateKey));
        assertEquals("#FFFFFF", store.getString(CameraUtils.selectedTextColorKey));
        // An unset int key reads as -1 and an unset string key as "".
        assertEquals(-1, store.getInt(CameraUtils.layoutCenterKey));
        assertEquals("", store.getString(CameraUtils.textRightKey));
    }
}
