package com.ellaren.livestreetview.gps.maps.travelnavigation.apps;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Starts the app in its host: Robolectric launches the launcher Activity the manifest declares,
 * and the app runs its own flow. Where a screen waits for the user, this taps that screen's own
 * button, as a user would, until Home shows. Each screen reached is printed and drawn to
 * target/screens/. Run it with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /** What a user taps on each screen that waits: binding fields, or ids when a screen has none. */
    private static final Map<String, String[]> TAPS = Map.of(
            "SplashScreenGetStart", new String[]{"textView5"},
            "SelectLanguageActivity", new String[]{"cardOne", "titleView"},
            "PermissionActivity", new String[]{"permission_skip_button"},
            "PremiumActivity", new String[]{"premium_close_button"},
            "OnBoardingScreenActivity", new String[]{"headlineText", "skip_button", "next_button"},
            "OnBoardingActivity", new String[]{"next_button"});

    @Test
    public void start() throws Exception {
        System.out.println("Screens: " + walkToHome());
    }

    /** Walks from the launcher to Home and returns the screens reached, in order. */
    public static List<String> walkToHome() throws Exception {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Screens an earlier walk left started but unopened are no part of this start.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
        List<String> screens = new ArrayList<>();
        Intent next = launcher;
        while (next != null && screens.size() < 20) {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, next).setup();
            Activity activity = controller.get();
            String name = type.getSimpleName();
            screens.add(name);
            System.out.println("Reached " + name);
            idle(Duration.ofSeconds(1));
            draw(activity, screens.size() + "-" + name);
            if (name.equals("MainActivity")) {
                break;
            }
            next = null;
            for (int tap = 0; next == null && tap < 8; tap++) {
                idle(Duration.ofSeconds(14));
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                if (next == null) {
                    for (String target : TAPS.getOrDefault(name, new String[0])) {
                        View view = find(activity, target);
                        if (view != null && view.isShown()) {
                            view.performClick();
                            idle(Duration.ofSeconds(1));
                            // A frame drawn, as a device draws them: scrolling views move on.
                            draw(activity, null);
                        }
                    }
                    next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                }
            }
            controller.pause().stop();
        }
        return screens;
    }

    private static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    private static View find(Activity activity, String name) throws Exception {
        try {
            java.lang.reflect.Field field = activity.getClass().getDeclaredField("binding");
            field.setAccessible(true);
            Object binding = field.get(activity);
            return (View) binding.getClass().getField(name).get(binding);
        } catch (NoSuchFieldException e) {
            int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
            return id == 0 ? null : findOnScreen(activity.getWindow().getDecorView(), id);
        }
    }

    /** The view with this id that shows on the screen, e.g. on a pager's current page. */
    private static View findOnScreen(View view, int id) {
        if (view.getId() == id && view.getGlobalVisibleRect(new Rect())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findOnScreen(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void draw(Activity activity, String fileName) throws Exception {
        View root = activity.getWindow().getDecorView();
        if (root.getWidth() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        if (fileName == null) {
            return;
        }
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, fileName + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
