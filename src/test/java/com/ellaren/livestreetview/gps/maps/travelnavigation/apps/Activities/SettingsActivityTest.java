/*
 * Opens Settings the way Home does, by clicking Home's trailingImage view, then checks where each
 * row leads from the intents, dialogs and toasts that follow. ShellScreens clears the app
 * preferences around each test, and next() reads the screen started last.
 */
package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.app.Dialog;

import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Settings as Home opens it: language, rating, premium, sharing the app and the two links. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest extends ShellScreens {

    /**
     * Builds Home, drains the intents it started while being created, then clicks trailingImage
     * and builds Settings from the intent that click sent.
     */
    private static SettingsActivity settings() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        while (next() != null) {
        }
        home.findViewById(R.id.trailingImage).performClick();
        return Robolectric.buildActivity(SettingsActivity.class, next()).setup().get();
    }

    @Test
    public void aLanguageChosenFromSettingsReturnsToHomeInThatLanguage() {
        // linearRow2 opens language selection, tagged as coming from settings.
        settings().findViewById(R.id.linearRow2).performClick();
        Intent languageScreen = next();
        assertEquals("settings", languageScreen.getStringExtra("comingFrom"));
        SelectLanguageActivity languages = Robolectric.buildActivity(SelectLanguageActivity.class, languageScreen).setup().get();
        // cardSeven picks a language and titleText confirms it; Home built from the resulting
        // intent then labels its compass tile Kompass.
        languages.findViewById(R.id.cardSeven).performClick();
        languages.findViewById(R.id.titleText).performClick();

        MainActivity home = Robolectric.buildActivity(MainActivity.class, next()).setup().get();
        assertTrue(shows(home.getWindow().getDecorView(), "Kompass"));
    }

    @Test
    public void oneToThreeStarsOnlyThankAndFourOrFiveOpenTheStorePage() {
        SettingsActivity settings = settings();
        settings.findViewById(R.id.linearRow4).performClick();
        Dialog rating = ShadowDialog.getLatestDialog();
        // Three stars: submitting thanks the user, closes the dialog and starts nothing.
        rating.findViewById(R.id.star3).performClick();
        rating.findViewById(R.id.submitButton).performClick();
        assertEquals("Thank you for rating us!", ShadowToast.getTextOfLatestToast());
        assertFalse(rating.isShowing());
        assertNull(next());

        settings.findViewById(R.id.linearRow4).performClick();
        rating = ShadowDialog.getLatestDialog();
        // Four stars: submitting opens this package's store page with ACTION_VIEW.
        rating.findViewById(R.id.star4).performClick();
        rating.findViewById(R.id.submitButton).performClick();
        Intent store = next();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + settings.getPackageName(), store.getDataString());
    }

    @Test
    public void premiumWebsiteAndPrivacyRowsOpenTheirScreens() {
        SettingsActivity settings = settings();
        // linearRow5 opens Premium, while linearRow1 and linearRow3 each open a web address
        // carried as the intent's data.
        settings.findViewById(R.id.linearRow5).performClick();
        assertEquals(PremiumActivity.class.getName(), next().getComponent().getClassName());
        settings.findViewById(R.id.linearRow1).performClick();
        assertEquals("https://studio.example/", next().getDataString());
        settings.findViewById(R.id.linearRow3).performClick();
        assertEquals("http://studio.example/privacy.html", next().getDataString());
    }

    @Test
    public void shareAppCopiesTheLinkAndSharesTheAppsText() {
        // linearRow6 opens the share screen.
        settings().findViewById(R.id.linearRow6).performClick();
        ShareAppActivity share = Robolectric.buildActivity(ShareAppActivity.class, next()).setup().get();
        String link = "https://play.google.com/store/apps/details?id=" + share.getPackageName();

        // The header panel puts this package's store link on the clipboard as the first clip item.
        share.getBinding().headerPanel.performClick();
        ClipboardManager clipboard = (ClipboardManager) share.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        share.getBinding().footerPanel.performClick();
        // The footer panel starts an intent that carries the send intent as EXTRA_INTENT, as a
        // chooser does; the plain-text message ends with the same link.
        Intent send = next().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Hi,\nI am using this application for Maps,\nYou can download this application from the link given below:\n"
                + link, send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
