/*
 * Runs the settings screen: one row each opens the language picker, the premium screen, the
 * privacy page, the website, a star-rating dialog, or the share screen behind an interstitial ad,
 * and the back arrow closes the screen. The rating dialog keeps its state in the rating field. The
 * star taps set that field, and the Submit button reads it to choose between a toast, a thank-you,
 * or the store page.
 */
package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.Activities;

import ads.InterstitialAdManager;
import ads.NativeAdLoader;

import app.ads.AdCallback2;
import app.databinding.NativeAdLinearBinding;
import databinding.RatingDialogBinding;
import app.resources.DrawableRes;
import app.resources.StringRes;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils.AppPreferences;

public class SettingsActivity extends BaseActivity {
    NativeAdLinearBinding binding;
    /**
     * Star count picked in the rating dialog. Zero means nothing is chosen yet, and 1 to 5 are set
     * only by the setRating methods. showRatingDialog resets it to 0 each time it opens, so an
     * earlier choice never carries into a new dialog.
     */
    int rating = 0;

    /**
     * ShareAppActivity is started only from onAdClosed, so the share screen opens after the
     * interstitial's close callback fires, not directly from the tap.
     */
    private void showShareAppAd() {
        InterstitialAdManager.INSTANCE.showInterstitial(SettingsActivity.this, new AdCallback2() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                Intent intent = new Intent(SettingsActivity.this, ShareAppActivity.class);
                startActivity(intent);
            }
        }, AppPreferences.getShareAppBtnInterstitial(this));
    }

    /**
     * Hands the URL to any app that handles ACTION_VIEW for it; both the privacy row and the
     * website row go through here.
     */
    private void openUrl(String url) {
        Uri uri = Uri.parse(url);
        final Intent codeProjectIntent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(codeProjectIntent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=NativeAdLinearBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Each row binding field maps to one handler: linearLayout1 is the website, 2 is language,
        // 3 is privacy, 4 is rate, 5 is premium and 6 is share; imageView is the back arrow.
        binding.linearLayout4.setOnClickListener(this::onRateClicked);
        binding.imageView.setOnClickListener(this::onBackClicked);
        binding.linearLayout6.setOnClickListener(this::onShareClicked);
        // Loads a native ad into frameLayout and templateView, using the ad unit ID from the
        // native_settings_id string and a value read from AppPreferences.
        NativeAdLoader.INSTANCE.loadNativeAd(this,binding.frameLayout,binding.templateView, getString(StringRes.native_settings_id), AppPreferences.getNativeSettings(SettingsActivity.this));
        binding.linearLayout2.setOnClickListener(this::onLanguageClicked);
        binding.linearLayout5.setOnClickListener(this::onPremiumClicked);
        binding.linearLayout3.setOnClickListener(this::onPrivacyClicked);
        binding.linearLayout1.setOnClickListener(this::onWebsiteClicked);
    }

    private void onRateClicked(View view) {
        showRatingDialog();
    }

    private void onBackClicked(View view) {
        finish();
    }

    private void onShareClicked(View view) {
        showShareAppAd();
    }

    private void onLanguageClicked(View view) {
        Intent intent = new Intent(this, SelectLanguageActivity.class);
        intent.putExtra("comingFrom", "settings");
        startActivity(intent);
    }

    private void onPremiumClicked(View view) {
        Intent intent = new Intent(this, PremiumActivity.class);
        intent.putExtra("comingFrom", "main");
        startActivity(intent);
    }

    private void onPrivacyClicked(View view) {
        openUrl("http://studio.example/privacy.html");
    }

    private void onWebsiteClicked(View view) {
        openUrl("https://studio.example/");
    }

    


    /**
     * Each setRating method repaints all five stars, with the first N selected and the rest
     * unselected, then stores N in rating. Repainting all five is what lets a lower tap clear
     * higher stars, for example tapping four after five turns the fifth off.
     */
    private void setRatingFour(ImageView star1, ImageView star2, ImageView star3, ImageView star4, ImageView star5, View v) {
        star1.setImageResource(DrawableRes.star_selected);
        star2.setImageResource(DrawableRes.star_selected);
        star3.setImageResource(DrawableRes.star_selected);
        star4.setImageResource(DrawableRes.star_selected);
        star5.setImageResource(DrawableRes.star_unselected);
        rating = 4;
    }

    private void setRatingFive(ImageView star1, ImageView star2, ImageView star3, ImageView star4, ImageView star5, View v) {
        star1.setImageResource(DrawableRes.star_selected);
        star2.setImageResource(DrawableRes.star_selected);
        star3.setImageResource(DrawableRes.star_selected);
        star4.setImageResource(DrawableRes.star_selected);
        star5.setImageResource(DrawableRes.star_selected);
        rating = 5;
    }


    private void setRatingOne(ImageView star1, ImageView star2, ImageView star3, ImageView star4, ImageView star5, View v) {
        star1.setImageResource(DrawableRes.star_selected);
        star2.setImageResource(DrawableRes.star_unselected);
        star3.setImageResource(DrawableRes.star_unselected);
        star4.setImageResource(DrawableRes.star_unselected);
        star5.setImageResource(DrawableRes.star_unselected);
        rating = 1;
    }

    private void setRatingTwo(ImageView star1, ImageView star2, ImageView star3, ImageView star4, ImageView star5, View v) {
        star1.setImageResource(DrawableRes.star_selected);
        star2.setImageResource(DrawableRes.star_selected);
        star3.setImageResource(DrawableRes.star_unselected);
        star4.setImageResource(DrawableRes.star_unselected);
        star5.setImageResource(DrawableRes.star_unselected);
        rating = 2;
    }

    private void setRatingThree(ImageView star1, ImageView star2, ImageView star3, ImageView star4, ImageView star5, View v) {
        star1.setImageResource(DrawableRes.star_selected);
        star2.setImageResource(DrawableRes.star_selected);
        star3.setImageResource(DrawableRes.star_selected);
        star4.setImageResource(DrawableRes.star_unselected);
        star5.setImageResource(DrawableRes.star_unselected);
        rating = 3;
    }

    /**
     * Rates by the star that was tapped; SettingsImageClickListener forwards its clicks here.
     */
    static void handleImageClick(SettingsActivity activity, ImageView star1, ImageView star2, ImageView star3, ImageView star4, ImageView star5, View clicked) {
        // Matches the tapped view by reference against the five stars. For example, clicked ==
        // star3 runs setRatingThree, leaving stars 1 to 3 selected and rating at 3. A view that is
        // none of the five falls through and changes nothing.
        if (clicked == star1) {
            activity.setRatingOne(star1, star2, star3, star4, star5, clicked);
        } else if (clicked == star2) {
            activity.setRatingTwo(star1, star2, star3, star4, star5, clicked);
        } else if (clicked == star3) {
            activity.setRatingThree(star1, star2, star3, star4, star5, clicked);
        } else if (clicked == star4) {
            activity.setRatingFour(star1, star2, star3, star4, star5, clicked);
        } else if (clicked == star5) {
            activity.setRatingFive(star1, star2, star3, star4, star5, clicked);
        }
    }

    private void openPlayStore() {
        final String appPackageName = getPackageName();
        // Builds the store details web address from this app's own package name, so the page shown
        // is always for whichever package this build is installed as.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName));
        startActivity(intent);
    }


    void showRatingDialog() {
        // Cleared before the dialog is built so that Submit cannot act on a rating left over from
        // an earlier dialog.
        rating = 0;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        RatingDialogBinding dialogBinding = RatingDialogBinding.inflate(getLayoutInflater());

        ImageView star1 = dialogBinding.star1;
        ImageView star2 = dialogBinding.star2;
        ImageView star3 = dialogBinding.star3;
        ImageView star4 = dialogBinding.star4;
        ImageView star5 = dialogBinding.star5;
        View btnCancel = dialogBinding.cancelButton;
        View btnSubmit = dialogBinding.submitButton;

        // Each star lambda captures all five local ImageViews, so a tap can repaint the whole row
        // and not only the tapped star.
        star1.setOnClickListener(v -> setRatingOne(star1, star2, star3, star4, star5, v));

        star2.setOnClickListener(v -> setRatingTwo(star1, star2, star3, star4, star5, v));

        star3.setOnClickListener(v -> setRatingThree(star1, star2, star3, star4, star5, v));

        star4.setOnClickListener(v -> setRatingFour(star1, star2, star3, star4, star5, v));

        star5.setOnClickListener(v -> setRatingFive(star1, star2, star3, star4, star5, v));
        builder.setView(dialogBinding.getRoot());

        // The Cancel and Submit lambdas capture dialog, so they can be attached only after
        // create() has returned it.
        AlertDialog dialog = builder.create();
        btnCancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
        btnSubmit.setOnClickListener(v -> {
            // With no star chosen, only a toast appears and the dialog stays open. The three
            // checks do not overlap, so exactly one of them runs for any rating from 0 to 5.
            if (rating == 0) {
                Toast.makeText(SettingsActivity.this, "please selecting rating", Toast.LENGTH_SHORT).show();
            }

            // One to three stars show a thank-you toast and close the dialog without opening the
            // store.
            if (rating == 1 || rating == 2 || rating == 3) {
                Toast.makeText(this, "Thank you for rating us!", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }

            // Four or five stars lead to the store page
            if (rating == 4 || rating == 5) {
                openPlayStore();
                dialog.dismiss();
            }
        });
        // Not cancelable, so a back press or an outside tap does not close it; only Cancel or a
        // Submit with a star chosen does.
        dialog.setCancelable(false);
        // A transparent window background lets the dialog layout's own background show in place of
        // the default window frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }
}
