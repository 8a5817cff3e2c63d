package app.dorbetix.storage;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;

/**
 * Camera utility class holding setting keys and helpers for camera operations,
 * such as saving images and videos and checking location services.
 */
public abstract class CameraUtils {

    public static String originalPhotoKey = "ORIGINAL_PHOTO";
    public static String showCameraGridKey = "SHOW_CAMERA_GRID";
    public static String mirrorFrontCameraKey = "MIRROR_FRONT_CAMERA";
    public static String selectedTemplateKey = "SELECTED_TEMPLATE";
    public static String layoutTopLeftKey = "LAYOUT_TOP_LEFT";
    public static String layoutTopRightKey = "LAYOUT_TOP_RIGHT";
    public static String layoutCenterKey = "LAYOUT_CENTER";
    public static String layoutBottomLeftKey = "LAYOUT_BOTTOM_LEFT";
    public static String layoutBottomRightKey = "LAYOUT_BOTTOM_RIGHT";
    /**
     * Same string as layoutBottomLeftKey, so both names read and write one preference.
     */
    public static String layoutBottomLeftKeyAlt = "LAYOUT_BOTTOM_LEFT";
    public static String selectedTextColorKey = "SELECTED_TEXT_COLOR";
    public static String selectedBgColorKey = "SELECTED_BG_COLOR";
    public static String shootingQualityKey = "SHOOTING_QUALITY";
    public static String textLeftKey = "TEXT_LEFT";
    public static String textCenterKey = "TEXT_CENTER";
    /**
     * Same string as textLeftKey, so both names share one stored value.
     */
    public static String textLeftKeyAlt = "TEXT_LEFT";
    public static String textRightKey = "TEXT_RIGHT";

    /**
     * The background and font colours picked on the style screen; null while none is picked, as
     * every colour int (opaque white is -1) is a colour.
     */
    public static Integer unsetIntValue = null;
    public static Integer unsetIntValueAlt = null;

    /**
     * Process-wide mutable state shared by every caller.
     */
    public static boolean savedFlag = false;
    public static boolean pendingFlag = false;

    /**
     * Formats a coordinate (latitude/longitude) in degrees, minutes, and seconds.
     * Example: 40.4173° N becomes 40° 25' 2.28'' N.
     */
    public static String formatCoordinate(double coordinate, boolean isLatitude) {
        String direction;

        // Zero and -0.0 both count as non-negative, so they get N or E.
        if (coordinate >= 0) {
            direction = isLatitude ? "N" : "E"; // Positive values are North (latitude) or East (longitude)
        } else {
            direction = isLatitude ? "S" : "W"; // Negative values are South (latitude) or West (longitude)
        }

        // The sign survives only as the letter chosen above. Example: -73.9857 as longitude gives
        // "73° 59' 8.52'' W".
        coordinate = Math.abs(coordinate); // Convert to positive for degrees, minutes, and seconds
        int degrees = (int) coordinate;
        double remainingDecimal = coordinate - degrees;

        // The truncating casts give whole units because the value is non-negative by now.
        int minutes = (int) (remainingDecimal * 60);
        remainingDecimal = (remainingDecimal * 60) - minutes;

        double seconds = remainingDecimal * 60;

        // Uses the default locale, so the decimal separator in the seconds follows the device
        // setting.
        return String.format("%d° %d' %.2f'' %s", degrees, minutes, seconds, direction);
    }

    /**
     * Retrieves the screen width of the device in pixels.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Checks whether the device's location services are enabled.
     */
    public static boolean isLocationEnabled(Context context) {
        boolean isGPSEnabled = false;
        boolean isNetworkEnabled = false;

        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        try {
            isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return isGPSEnabled || isNetworkEnabled;
    }

    /**
     * Draws a view onto a mutable copy of a base bitmap.
     */
    public static Bitmap captureViewToBitmap(Bitmap image, View view) {
        // Canvas needs a mutable bitmap. The copy also leaves the caller's image unchanged.
        Bitmap newBitmap = image.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(newBitmap);
        // The view draws from the top-left at its own laid-out size over the copied image.
        view.draw(canvas);
        return newBitmap;
    }

    /**
     * Saves an image to the device's gallery as a JPEG.
     */
    public static void saveImageToGallery(Context context, Bitmap photo, String name, double latitude, double longitude, int shootingQuality) {
        OutputStream outputStream = null;
        Uri imageUri = null;

        try {
            // Set up content resolver for MediaStore
            ContentResolver contentResolver = context.getContentResolver();
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, name + ".jpg");
            contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            // Files go under DCIM/GPS_Camera. The same folder is used for videos.
            contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, "DCIM/GPS_Camera");

            // For Android 10+ (API 29), mark the file as pending during save
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // While IS_PENDING is 1, other apps do not see the item. It must stay 1 until all
                // bytes are written.
                contentValues.put(MediaStore.Images.Media.IS_PENDING, 1);
            }

            imageUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

            // Open output stream and compress the image
            if (imageUri != null) {
                outputStream = contentResolver.openOutputStream(imageUri);
                // JPEG quality is fixed at 100, the highest setting.
                photo.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                // Closing here flushes every byte before IS_PENDING is cleared.
                outputStream.close();

                // Mark the image as saved on Android 10+
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // Only IS_PENDING is sent in this update, so the other columns stay as
                    // inserted.
                    contentValues.clear();
                    contentValues.put(MediaStore.Images.Media.IS_PENDING, 0);
                    contentResolver.update(imageUri, contentValues, null, null);
                }
            }

            Log.d("GPS_Camera", "Image saved successfully: " + imageUri);

        } catch (Exception e) {
            Log.e("GPS_Camera", "Error saving image: " + e.getMessage());

            // Clean up the failed entry
            if (imageUri != null) {
                // Removes the half-written row so no broken entry stays in the gallery.
                context.getContentResolver().delete(imageUri, null, null);
            }
        } finally {
            // Ensure output stream is closed
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * Saves a video to the device's gallery.
     */
    public static void saveVideoToGallery(Context context, File videoFile) {
        // Check if the file exists before proceeding
        if (videoFile == null || !videoFile.exists()) {
            // A null or missing file returns here, before anything is inserted into MediaStore.
            Log.e("VideoSave", "Video file does not exist.");
            return;
        }

        OutputStream outputStream = null;
        Uri uri = null;

        try {
            // Initialize content resolver and values for MediaStore
            ContentResolver contentResolver = context.getContentResolver();
            ContentValues values = new ContentValues();

            // Generate the display name with timestamp
            String timeStamp = String.valueOf(System.currentTimeMillis());
            // The name comes only from the current time in milliseconds.
            String displayName = timeStamp + ".mp4";
            values.put(MediaStore.Video.Media.DISPLAY_NAME, displayName);
            values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");

            // Specify relative path for the file location in MediaStore
            String relativePath = "DCIM/GPS_Camera";
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath);

            // On Android Q and above, mark the file as pending while it's being saved
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.put(MediaStore.Video.Media.IS_PENDING, 1);
            }

            // Insert the new video into MediaStore
            uri = contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);

            // Open an output stream to the saved video file
            if (uri != null) {
                outputStream = contentResolver.openOutputStream(uri);

                // Copy video file to the MediaStore location
                try (FileInputStream inputStream = new FileInputStream(videoFile)) {
                    byte[] buffer = new byte[1024];
                    int length;
                    // read returns -1 at end of file, which ends the loop. A 1024-byte buffer
                    // never reads 0.
                    while ((length = inputStream.read(buffer)) > 0) {
                        outputStream.write(buffer, 0, length);
                    }
                }
                // Closing here flushes every byte before IS_PENDING is cleared. The second close
                // in finally has no effect on an already closed stream.
                outputStream.close();

                // Mark the file as saved on Android Q and above
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    values.clear();
                    values.put(MediaStore.Video.Media.IS_PENDING, 0);
                    contentResolver.update(uri, values, null, null);
                }

                Log.d("VideoSave", "Video saved successfully: " + uri);
            }

        } catch (Exception e) {
            Log.e("VideoSave", "Error saving video: " + e.getMessage());

            // Delete the entry if an error occurs
            if (uri != null) {
                // Deletes the pending row so a failed copy leaves no partial video.
                context.getContentResolver().delete(uri, null, null);
            }
        } finally {
            // Close output stream
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
