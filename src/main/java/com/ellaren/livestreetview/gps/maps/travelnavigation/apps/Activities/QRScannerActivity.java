/*
 * The barcode view decodes from the camera continuously and hands each result to barcodeResult,
 * which passes it through showResult. showResult stores the text in scannedText and enables the
 * buttons, and both buttons act on that stored text. The camera runs only between onResume and
 * onPause.
 */
package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.Activities;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.R;
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils.AppPreferences;
import com.google.android.ads.nativetemplates.TemplateView;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import ads.NativeAdLoader;

/**
 * Scans QR codes from the camera (Home opens it only once the camera permission is granted). The
 * decoded text is shown with Copy (to the clipboard) and, when it is a web link, Open.
 */
public class QRScannerActivity extends BaseActivity implements BarcodeCallback {

    DecoratedBarcodeView barcodeView;
    TextView resultText;
    Button copyButton;
    Button openButton;
    /**
     * The most recent decoded text; each new scan replaces it, and both Copy and Open use it.
     */
    String scannedText;

    /** Every decoded code from the camera arrives here, on the main thread. */
    @Override
    public void barcodeResult(BarcodeResult result) {
        showResult(result.getText());
    }

    void showResult(String text) {
        // A result with no text is ignored, so the previous result and button states stay in
        // place.
        if (text == null) {
            return;
        }
        scannedText = text;
        resultText.setText(text);
        copyButton.setEnabled(true);
        openButton.setEnabled(URLUtil.isNetworkUrl(text));
    }

    private void copyResult(View v) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("QR code", scannedText));
        Toast.makeText(this, R.string.qr_copied, Toast.LENGTH_SHORT).show();
    }

    private void openResult(View v) {
        try {
            // The link goes to whichever app handles ACTION_VIEW for it; when none is installed
            // the catch shows a toast instead.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(scannedText)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, R.string.qr_no_app, Toast.LENGTH_SHORT).show();
        }
    }

    public void loadNativeAd() {
        FrameLayout adContainer = findViewById(R.id.qr_ad_container);
        TemplateView adTemplate = findViewById(R.id.qr_ad_template);
        NativeAdLoader.INSTANCE.loadNativeAd(this, adContainer, adTemplate, getString(R.string.native_ad_unit), AppPreferences.getQrCodeScreenBanner(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_scanner);
        ((TextView) findViewById(R.id.top_bar_title)).setText(R.string.qr_scanner_title);
        findViewById(R.id.top_bar_back).setOnClickListener(v -> finish());

        barcodeView = findViewById(R.id.qr_barcode_view);
        resultText = findViewById(R.id.qr_result_text);
        copyButton = findViewById(R.id.qr_copy_button);
        openButton = findViewById(R.id.qr_open_button);

        copyButton.setOnClickListener(this::copyResult);
        openButton.setOnClickListener(this::openResult);
        // Keeps decoding after each result rather than stopping at the first one.
        barcodeView.decodeContinuous(this);

        loadNativeAd();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The camera preview starts here and stops in onPause, so it is released whenever the
        // screen leaves the foreground.
        barcodeView.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        barcodeView.pause();
    }
}
