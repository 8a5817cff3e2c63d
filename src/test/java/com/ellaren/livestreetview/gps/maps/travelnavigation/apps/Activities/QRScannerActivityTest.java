/*
 * Robolectric tests for the QR scanner and the camera-permission flow that leads to it. scan draws
 * a 200x200 QR code with ZXing, turns it into ARGB pixels, decodes it with the decoder factory of
 * the screen's own barcode view and passes the result to barcodeResult. tapQrTile drives Home's QR
 * tile into Dexter's permission activity, and answer delivers a granted or denied camera result to
 * it. The tests cover scanned text that can be copied, a link that opens in a viewer, and a denial
 * that leads to app settings.
 */
package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.karumi.dexter.DexterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;

/** QR images decoded by the screen's own decoder reach it through the camera's callback. */
@RunWith(RobolectricTestRunner.class)
public class QRScannerActivityTest {
    /**
     * Started activities are read from the application's shadow, which records starts made by any
     * screen in these tests.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Draws a QR code of the text and hands the image to the decoder the camera frames go to. */
    private static void scan(QRScannerActivity screen, String text) throws Exception {
        // The writer produces a matrix of the requested 200x200 size.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        int[] pixels = new int[matrix.getWidth() * matrix.getHeight()];
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                // Pixels are stored row by row at y * width + x. Set modules become opaque black
                // and all other pixels opaque white.
                pixels[y * matrix.getWidth() + x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        RGBLuminanceSource source = new RGBLuminanceSource(matrix.getWidth(), matrix.getHeight(), pixels);
        // The decoder is created with an empty hints map, and decode throws if no code is found,
        // which fails the test. BarcodeResult gets null in place of camera source data.
        screen.barcodeResult(new BarcodeResult(screen.barcodeView.getBarcodeView().getDecoderFactory()
                .createDecoder(new HashMap<>()).decode(source), null));
    }

    /**
     * Home's QR tile tapped with the camera not yet allowed: Dexter's own screen, which the tap
     * starts only when the manifest declares it, asks for it. Returns that screen once it has asked.
     */
    private Activity tapQrTile() {
        // Activity checks are on, so the tap's intent only resolves if the manifest declares
        // Dexter's activity.
        shadowOf(app).checkActivities(true);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drains whatever Home starts during setup, so the next read is the tap's intent.
        while (shadowOf(app).getNextStartedActivity() != null) {
        }
        home.findViewById(R.id.qrCodeButton).performClick();
        // Runs the main-looper tasks queued by the tap before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Checks are turned off again, so the permission request and the later settings intent
        // need no registered handler.
        shadowOf(app).checkActivities(false);
        Intent request = shadowOf(app).getNextStartedActivity();
        assertEquals(DexterActivity.class.getName(), request.getComponent().getClassName());
        Activity prompt = Robolectric.buildActivity(DexterActivity.class, request).setup().get();
        // Building Dexter's screen makes it ask for the permission, which Robolectric records as a
        // request-permissions intent.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(app).getNextStartedActivity().getAction());
        return prompt;
    }

    private static void answer(Activity prompt, int result) {
        // Reuses the request code Dexter actually sent, so it matches the answer to its own
        // request.
        int code = shadowOf(prompt).getLastRequestedPermission().requestCode;
        prompt.onRequestPermissionsResult(code, new String[]{Manifest.permission.CAMERA}, new int[]{result});
        // Lets the permission listener run its queued work before the test reads its effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void onceTheCameraIsAllowedFromHomesTileAScannedTextIsShownAndCopied() throws Exception {
        Activity prompt = tapQrTile();
        // Granting in the shadow makes later permission checks see the camera as allowed; the
        // callback alone only reports the answer.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        answer(prompt, PackageManager.PERMISSION_GRANTED);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(QRScannerActivity.class.getName(), started.getComponent().getClassName());
        QRScannerActivity activity = Robolectric.buildActivity(QRScannerActivity.class, started).setup().get();
        scan(activity, "Hello QR");

        assertEquals("Hello QR", ((TextView) activity.findViewById(R.id.qr_result_text)).getText().toString());
        // Plain text is not treated as a link, so Open stays disabled.
        assertFalse(activity.findViewById(R.id.qr_open_button).isEnabled());

        activity.findViewById(R.id.qr_copy_button).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Hello QR", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void aScannedLinkIsOpenedInAViewer() throws Exception {
        // Built directly, skipping the permission flow, which the first test already covers.
        QRScannerActivity activity = Robolectric.buildActivity(QRScannerActivity.class).setup().get();
        scan(activity, "https://example.com/page");

        assertEquals("https://example.com/page", ((TextView) activity.findViewById(R.id.qr_result_text)).getText().toString());
        Button open = activity.findViewById(R.id.qr_open_button);
        assertTrue(open.isEnabled());
        open.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://example.com/page", started.getDataString());
    }

    @Test
    public void aCameraDeniedForGoodLeadsToTheAppSettingsInsteadOfTheScanner() {
        answer(tapQrTile(), PackageManager.PERMISSION_DENIED);
        // After a denial, no scanner is started.
        assertNull(shadowOf(app).getNextStartedActivity());

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The denial dialog's positive button reads "Goto Settings".
        assertEquals("Goto Settings", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(app).getNextStartedActivity();
        // That button opens this app's details page in system settings.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
    }
}
