/*
 * Shows a screen of nine tappable layouts, each of which opens a fixed latitude/longitude pair in
 * Street View through an intent pinned to the Google Maps package. onCreate inflates the layout,
 * loads a native ad into the header, logs an analytics event and wires the taps. onResume builds a
 * store prompt, and openStreetView shows it when the Street View intent cannot start. The dialog
 * field is shared by onResume, openStreetView and the dialog's own buttons, so onResume must have
 * run before a tile tap can fall back to it.
 */
package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.Activities;

import app.resources.LayoutRes;
import app.resources.ResourceIds;
import app.resources.StringRes;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import ads.NativeAdLoader;

import app.databinding.AdHeaderCardsBinding;

import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils.AnalyticsLogger;
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils.AppPreferences;

public class FamousDesertsActivity extends BaseActivity {
    Context context;
    AdHeaderCardsBinding binding;
    /**
     * Prompt offering the Maps store page; replaced by showMarketDialog and shown only from
     * openStreetView's catch block.
     */
    Dialog dialog;
    TextView marketButton,closeButton;


    /**
     * Builds the prompt without showing it: inflates the market layout, looks up both buttons in
     * it, and sizes the window to full width with height wrapping the content. The context
     * parameter is used only to create the Dialog, while the listeners call this activity's own
     * startActivity and finish.
     */
    private void showMarketDialog(Context context) {
        dialog = new Dialog(context);
        Window window = dialog.getWindow();
        dialog.setContentView(LayoutRes.dialog_market);
        marketButton = dialog.findViewById(ResourceIds.tv_market);
        closeButton = dialog.findViewById(ResourceIds.tv_close);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        marketButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first keeps the prompt from still being on screen when the user comes
                // back from the store; the store intent is sent even if the dialog was not
                // showing.
                if(dialog != null && dialog.isShowing()){
                    dialog.dismiss();
                }
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // The market: scheme with the Maps package id needs an installed store app to
                // resolve it, which is why the ActivityNotFoundException below is caught and
                // ignored.
                intent.setData(Uri.parse("market://details?id="+"com.google.android.apps.maps"));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // No app can open the store page
                }
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(dialog != null && dialog.isShowing()){
                    // finish sits inside the isShowing check, so closing a visible prompt also
                    // leaves this screen, while a tap on an already dismissed dialog does nothing.
                    dialog.dismiss();
                    finish();
                }
            }
        });
    }


    /**
     * Builds the URI from the doubles' default string form, for example (-10.4346815, 105.6622601)
     * gives google.streetview:cbll=-10.4346815,105.6622601. setPackage limits resolution to Maps,
     * so if Maps cannot take it, startActivity throws and the catch shows the prepared prompt
     * instead.
     */
    private void openStreetView(double latitude, double longitude){
        try{
            Uri gmmIntentUri = Uri.parse("google.streetview:cbll="+latitude+","+longitude);
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            mapIntent.setPackage("com.google.android.apps.maps");
            startActivity(mapIntent);
        }catch (Exception e){
            // Google Maps cannot open Street View: offer to install it
            dialog.show();
        }

    }

    /**
     * Hands the header container and ad template view to the shared native ad loader, along with
     * the ad unit id string and this screen's banner preference. It reads binding, so it must run
     * after setContentView in onCreate.
     */
    public void loadAd() {
        NativeAdLoader.INSTANCE.load(
                this,
                binding.frameContainer,
                binding.templateAd,
                getString(StringRes.native_ad_unit_id),
                AppPreferences.getFamousDesertsScreenBanner(this)
        );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Data binding inflates the layout and gives typed access to the back image and every tile
        // used below, so all later steps need binding to be set first.
        binding = DataBindingUtil.setContentView(this, LayoutRes.ad_header_cards);
        context = this;
        // The header image works as a back button and simply finishes the activity.
        binding.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        loadAd();
        AnalyticsLogger.getInstance().logEvent(this,"FamousDesertActivity","FamousDesertEvent");
        // Each tile passes its own literal coordinate pair; the listeners are not set in tile-name
        // order, so match a tile by its binding field, not by its position here.
        binding.layoutFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openStreetView(-10.4346815,105.6622601);

            }
        });
        binding.layoutThird.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openStreetView(32.752348078768875,-112.37984285927794);
            }
        });
        binding.layoutEighth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openStreetView(29.127978114900557,25.440502874818243);
            }
        });

        binding.layoutFourth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openStreetView(-26.4229061,135.3307849);
            }
        });
        binding.layoutSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openStreetView(19.3371428,45.903883);
            }
        });
        binding.layoutFifth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openStreetView(43.8482576,103.1707242);
            }
        });
        binding.layoutSixth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openStreetView(-28.0502669,21.4583888);
            }
        });

        binding.layoutSeventh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openStreetView(-41.3104821,-69.3768013);
            }
        });
        binding.layoutNinth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openStreetView(32.270593,-112.8546405);
            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
        // The dialog is rebuilt on every resume, so the one from an earlier resume is replaced,
        // not reused, unless it is still on screen.
        if (dialog == null || !dialog.isShowing()) {
            showMarketDialog(this);
        }
    }
}
