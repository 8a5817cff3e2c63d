/*
 * Shows a spirit-level screen driven by orientation updates. On each resume it fetches an
 * orientation provider, stores it in a static field that `getController` and the static dialog
 * callbacks share, and registers the activity as its listener. `onPause` unregisters it. Each
 * update may play a short tick when the device is near level, and is then passed on to the level
 * view. The options menu opens either a reset/calibrate dialog that acts on the provider or the
 * settings screen.
 */
package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.level;

import resources.IntegerRes;
import app.resources.LayoutRes;
import app.resources.MenuRes;
import resources.RawRes;
import app.resources.ResourceIds;
import app.resources.StringRes;

import ads.NativeAdLoader;

import prefs.LevelPreferences;

import sensor.OrientationListener;
import sensor.OrientationProvider;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.menu.MenuBuilder;

import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.Activities.BaseActivity;
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.level.orientation.Orientation;
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.level.view.LevelView;
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils.AppPreferences;
import com.google.android.ads.nativetemplates.TemplateView;

/**
 * Level activity.
 *
 * @see SettingsActivity SettingsActivity
 */
public class Level extends BaseActivity implements OrientationListener {
    // Controller which provides orientation updates
    static private OrientationProvider controller;
    private Context context;
    TemplateView templateView;
    FrameLayout frameLayout;

    /**
     * Get current instance of orientation controller
     *
     * @return orientation controller for this activity
     */
    public static OrientationProvider getController() {
        // Returns null until some Level instance has run `onResume`, and each later resume
        // replaces it.
        return controller;
    }

    private LevelView level;

    /**
     * Re-read from preferences on every resume, so a change made in settings applies when the user
     * returns here.
     */
    private boolean soundEnabled;
    /**
     * Time in milliseconds of the last tick. It starts at 0, so the first level reading plays at
     * once.
     */
    private long lastSoundTime;
    /**
     * Minimum gap in milliseconds between ticks, read from an integer resource in `onCreate`.
     */
    private int soundInterval;
    private SoundPool soundPool;
    /**
     * Handle returned by `SoundPool.load`, which `play` uses to pick the sample.
     */
    private int soundId;

    /**
     * Callback function when user pressed Reset option
     *
     * @param dialog Clicked dialog.
     * @param which  Which option.
     */
    private static void onResetConfirmed(DialogInterface dialog, int which) {
        // Reached only from the reset dialog, which the menu opens while the activity is resumed,
        // so `onResume` has already set `controller`.
        controller.reset();
    }

    /**
     *
     * @see android.content.DialogInterface.OnClickListener
     * Callback function when user pressed Calibrate option
     *
     * @param dialog   Clicked dialog.
     * @param which    Which option.
     */
    private static void onCalibrateConfirmed(DialogInterface dialog, int which) {
        controller.calibrate();
    }


    @Override
    public void onCalibrationChanged(boolean calibrated) {
        // The toast shows the success text when `calibrated` is true and the failure text
        // otherwise.
        Toast.makeText(this, calibrated ? StringRes.calibration_changed : StringRes.change_failed, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onOrientationChanged(Orientation orientation, float pitch, float roll, float azimuth) {

        if (this.soundEnabled) {
            // Counts as level only when both angles are within 0.2 of zero. For example, pitch 0.1
            // and roll -0.15 pass, while roll 0.3 does not.
            if (Math.abs(pitch) <= 0.2F && Math.abs(roll) <= 0.2F) {
                // Throttles ticks. With an interval of 500 and a last tick at t=1000, the next
                // tick can play only once the time passes 1500.
                if (System.currentTimeMillis() - lastSoundTime > soundInterval) {

                    AudioManager audioManager = (AudioManager) this.getSystemService(AUDIO_SERVICE);
                    float actualVolume = (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                    float maxVolume = (float) audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                    // Follows the music stream volume. For example, 6 of a maximum of 15 gives 0.4
                    // for both left and right.
                    float volume = actualVolume / maxVolume;
                    lastSoundTime = System.currentTimeMillis();
                    // Priority 5, no looping, normal playback rate.
                    soundPool.play(soundId, volume, volume, 5, 0, 1);
                }
            }
        }

        // The view gets every update, whether or not sound is enabled or a tick was played.
        this.level.updateOrientation(orientation, pitch, roll, azimuth);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(LayoutRes.activity_level);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // Keep screen "awake" - do not turn screen off while showing level
        this.getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // This surface view draws the level and receives each orientation update.
        level = findViewById(ResourceIds.h_surface);

        frameLayout = findViewById(ResourceIds.ad_frame);
        templateView = findViewById(ResourceIds.native_ad_template);
        NativeAdLoader.INSTANCE.loadNativeAd(this, frameLayout, templateView, getString(StringRes.native_ad_id), AppPreferences.getLevelScreenBanner(this));


        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                .build();

        // Only one stream is allowed, so two ticks never sound at the same time.
        this.soundPool = new SoundPool.Builder().setMaxStreams(1).setAudioAttributes(audioAttributes).build();
        // Loading runs in the background, so a tick requested before the load completes may stay
        // silent.
        this.soundId = this.soundPool.load(this, RawRes.level_sound, 5);
        this.soundInterval = this.getResources().getInteger(IntegerRes.sound_interval);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuRes.level_menu, menu);
        // Forces the settings entry visible, whatever the menu resource declares.
        menu.findItem(ResourceIds.menu_settings).setVisible(true);
        // Lets icons of overflow items appear when the support menu implementation is in use.
        if (menu instanceof MenuBuilder) {
            ((MenuBuilder) menu).setOptionalIconsVisible(true);
        }
        return true;
    }

    @Override
    public void onDestroy() {
        // Frees the native audio resources held by the pool before the activity goes away.
        if (this.soundPool != null) {
            this.soundPool.release();
        }
        super.onDestroy();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The dialog has three buttons: Reset calls `reset`, the neutral Calibrate calls
        // `calibrate`, and Cancel only closes it.
        if (item.getItemId() == ResourceIds.menu_reset) {
            new AlertDialog.Builder(this).setTitle(StringRes.reset_dialog_title).setIcon(null)
                    .setCancelable(true).setPositiveButton(StringRes.reset, (dialog, which) -> onResetConfirmed(dialog, which)).setNegativeButton(android.R.string.cancel, null)
                    .setNeutralButton(StringRes.calibrate, (dialog, which) -> onCalibrateConfirmed(dialog, which)).setMessage(StringRes.reset_dialog_message).show();
            return true;
        } else if (item.getItemId() == ResourceIds.menu_settings) {
            startActivity(new Intent(this, SettingsActivity.class));
            return true;
        }
        // Returning false leaves unmatched items to other handlers.
        return false;
    }

    @Override
    public void onPanelClosed(int featureId, Menu menu) {
        super.onPanelClosed(featureId, menu);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops only if listening, for example not when the device lacked support and
        // `startListening` was never called.
        if (controller.isListening()) {
            controller.stopListening();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Fetched again on every resume and put into the shared static field.
        controller = OrientationProvider.getProvider(this);

        this.soundEnabled = LevelPreferences.isSoundEnabled();
        // When unsupported, only a toast appears, and the level view receives no updates.
        if (controller.isSupported()) {
            controller.startListening(this);
        } else {
            Toast.makeText(this, getText(StringRes.orientation_not_supported), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onStabilityChanged(boolean stable) {
        // The text depends on `stable`, in the same way as the calibration toast.
        Toast.makeText(this, stable ? StringRes.stability_changed : StringRes.change_failed, Toast.LENGTH_LONG).show();
    }
}
