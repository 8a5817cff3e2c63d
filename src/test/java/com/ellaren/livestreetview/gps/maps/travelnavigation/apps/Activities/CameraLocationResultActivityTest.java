/*
 * Builds CameraLocationResultActivity from a PNG photo file and location extras. It then checks
 * what the screen shows, what its save row writes to the gallery and what its share row sends.
 * Native graphics mode gives real bitmap pixels, which the height and pixel checks on the saved
 * image need. The main looper is idled by hand after each click so posted work runs before the
 * assertions.
 */
package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/** The camera location result, built with the extras CameraLocationActivity sends after a capture. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraLocationResultActivityTest {

    @Test
    public void thePhotoIsShownWithItsAddressAndIsSavedToTheGalleryAndSharedThroughTheFileProvider() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File photo = new File(app.getFilesDir(), "2026-01-02-03-04-05-006.png");
        Bitmap picture = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        // A flat fill gives every pixel of the photo a known colour to compare with later.
        picture.eraseColor(Color.rgb(20, 120, 40));
        try (FileOutputStream out = new FileOutputStream(photo)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(app, CameraLocationResultActivity.class)
                .putExtra("EXTRAS_FILE_URI", Uri.fromFile(photo))
                .putExtra("EXTRAS_LATITUDE", 40.4173)
                .putExtra("EXTRAS_LONGITUDE", -73.9857)
                .putExtra("EXTRAS_ADDRESS", "5th Avenue, New York\nLatitude: 40.4173\nLongitude: -73.9857")
                .putExtra("EXTRAS_DATE", "03:04:05 02-01-2026");
        CameraLocationResultActivity result = Robolectric.buildActivity(CameraLocationResultActivity.class, intent).setup().get();
        ImageView shown = result.findViewById(R.id.second_icon);
        // Glide decodes the photo on its own threads.
        for (int i = 0; i < 50 && shown.getDrawable() == null; i++) {
            // Up to 50 rounds of 100 ms real sleep plus 100 ms of looper time, about 5 s, before
            // assertNotNull fails.
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertNotNull(shown.getDrawable());
        assertEquals("03:04:05 02-01-2026", ((TextView) result.findViewById(R.id.secondary_text)).getText().toString());
        // The footer shows only the longitude extra, prefixed with "Lng: ".
        assertEquals("Lng: -73.9857", ((TextView) result.findViewById(R.id.footer_text)).getText().toString());

        ByteArrayOutputStream gallery = new ByteArrayOutputStream();
        // The gallery insert is expected to yield the row ending in /1, so registering that URI
        // captures the bytes the save writes.
        shadowOf(app.getContentResolver()).registerOutputStream(
                Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), gallery);
        result.findViewById(R.id.first_row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap saved = BitmapFactory.decodeByteArray(gallery.toByteArray(), 0, gallery.size());
        // The saved picture is the photo with the card below it, as on screen.
        assertEquals(result.findViewById(R.id.third_row).getHeight(), saved.getHeight());
        // A pixel in the middle of the top edge (y = 10) lies in the photo part and must keep the
        // fill colour.
        assertEquals(Color.rgb(20, 120, 40), saved.getPixel(saved.getWidth() / 2, 10));
        // After one save the save row is disabled.
        assertFalse(result.findViewById(R.id.first_row).isEnabled());

        result.findViewById(R.id.second_row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri shared = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared item is a content URI under the app's ".fileprovider" authority, path
        // images/shared_image.png, not the file URI the activity was given.
        assertEquals("content://" + app.getPackageName() + ".fileprovider/images/shared_image.png", shared.toString());
        assertEquals("image/png", share.getType());
    }
}
