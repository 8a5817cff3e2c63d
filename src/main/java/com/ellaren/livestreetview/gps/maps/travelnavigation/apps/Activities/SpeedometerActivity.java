/*
 * Shows the device's GPS speed on two pointer gauges and a digital readout, next to a
 * start/pause/reset chronometer. onCreate wires the views, warns when the GPS provider is off, and
 * starts GpsSpeedTask, which fetches the LocationManager off the main thread and then, in
 * onPostExecute, registers a listener for every GPS fix. Each fix is converted to the unit chosen
 * by unitIndex, smoothed, and pushed to updateSpeed, while the raw peak is kept in maxSpeed. The
 * activity keeps the registered manager and listener so onDestroy can unregister them; unitIndex
 * and maxSpeed are refreshed from default SharedPreferences in onResume.
 */
package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.Activities;

import app.databinding.SpeedometerCardBinding;
import app.resources.DrawableRes;
import app.resources.MenuRes;
import app.resources.ResourceIds;
import app.resources.StringRes;

import ads.NativeAdLoader;

import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.PowerManager;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.core.app.NotificationCompat;

import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils.AppPreferences;
import com.github.anastr.speedviewlib.PointerSpeedometer;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.NumberFormat;

public class SpeedometerActivity extends BaseActivity {
   
    PointerSpeedometer speedometerMain;
    PointerSpeedometer speedometerSecond;
    RelativeLayout primaryLayout,secondaryLayout;
    LinearLayout timerLayout;

    /**
     * running and elapsedTime carry the chronometer across pauses: elapsedTime holds the
     * milliseconds counted before the last pause and is only read while running is false.
     */
    private boolean running;
    private long elapsedTime;
    private Chronometer timer;

    Context context;
    private SharedPreferences prefs;
    private NotificationCompat.Builder connectionHelper;
    private NotificationManager notificationManager;
    private static final String[] speedUnits = {"km/h", "mph", "meter/sec", "knots"};
    /**
     * Read in onResume from the "unit" preference; the location listener maps 2, 3 and 4 to other
     * factors and keeps the km/h factor for any other value, including the default 1.
     */
    private int unitIndex;

    FirebaseAnalytics firebaseAnalytics;


    private SpeedometerCardBinding binding;

    /**
     * Set true when a tap on imageView2 shows primaryLayout and false when it shows
     * secondaryLayout; it starts false, so the first tap shows primaryLayout.
     */
    boolean panelToggled=false;


    SpeedometerActivity activity;
    /**
     * Peak speed in metres per second as reported by Location.getSpeed, before any unit
     * conversion; -100 means no reading yet, so the first fix, never negative, replaces it.
     */
    private double maxSpeed = -100;
    boolean maxSpeedSet = false;
    /**
     * Set only after requestLocationUpdates succeeds, so onDestroy unregisters exactly the
     * listener that was registered, and nothing if the request threw.
     */
    private LocationManager speedLocationManager;
    private LocationListener speedLocationListener;

    /**
     * Raw AsyncTask whose background step only looks up the LocationManager; registration waits
     * for onPostExecute, which runs on the main thread, so that thread's looper delivers the fixes
     * to the listener.
     */
    private class GpsSpeedTask extends AsyncTask {
        float speed = 0;
        double latitude;
        LocationManager locationManager;

        final SpeedometerActivity activity;
        public GpsSpeedTask(SpeedometerActivity activity) {
            this.activity = activity;

        }
        /**
         * Running average weighted by 1/number: with number 2, a mean of 10 and a new value of 20
         * give 10*0.5 + 20/2 = 15. A NaN on either side falls back to the other value.
         */
        private float smoothSpeed(float mean, float currentVal, int number) {
            if (Float.isNaN(mean)){
                return currentVal;
            }
            if (Float.isNaN(currentVal)) {
                return mean;
            }
            float speed = (float) (mean * (1.0 - 1.0 / number) + currentVal / number);
            return speed;
        }
        @Override
        protected Object doInBackground(Object[] objects) {
            // Returns null through prepareLocation, so onPostExecute hands null on to
            // startLocationUpdates, which does not read it.
            return prepareLocation((String[]) objects);
        }
        protected String prepareLocation(String... resId)
        {
            // Acquire a reference to the system Location Manager
            locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);

            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            String data = (String) o;
            startLocationUpdates(data);
        }

        protected void startLocationUpdates(String data)
        {
            // Register the listener with the Location Manager to receive location updates
            LocationListener locationListener = new LocationListener() {

                // smoothedSpeed starts at 0, not NaN, so the first fix is averaged with zero: a
                // first reading of 20 shows as 10, and later readings converge toward the real
                // value.
                private float smoothedSpeed;
                private float scaledSpeed;
                public void onLocationChanged(Location location) {
                    // getSpeed is in metres per second; conversion turns it into the selected
                    // unit, for example 10 m/s * 3.6 = 36 km/h or 10 * 2.236936 = 22.37 mph.
                    speed = location.getSpeed();
                    // Called when a new location is found by the GPS provider.
                    float conversion = 3.6f;//km/h
                    switch (unitIndex) {
                        case 2: // mph
                            conversion = 2.236936f;
                            break;
                        case  3: // m/s
                            conversion = 1f;
                            break;
                        case  4: // knots
                            conversion = 1.943856f;
                            break;
                    }
                    // The peak is compared and stored before conversion, so maxSpeed stays in
                    // metres per second whichever unit is shown.
                    if (activity.maxSpeed < speed) {
                        activity.maxSpeed = speed;
                    }
                    scaledSpeed = speed * conversion;
                    // smoothedSpeed lives in the listener across fixes, so each displayed value
                    // blends the new converted reading with the previous displayed one.
                    smoothedSpeed = smoothSpeed(smoothedSpeed, scaledSpeed, 2);
                    updateSpeed(smoothedSpeed, activity.maxSpeed, conversion);
                    latitude = location.getLatitude();
                    if (location.hasBearing()) {
                        final double bearing = location.getBearing();
                        if (bearing < 20) {
                            //north
                        } else if (bearing < 65) {
                            //north east
                        } else if (bearing < 110) {
                            //east
                        } else if (bearing < 155) {
                            //south east
                        } else if (bearing < 200) {
                            //south
                        } else if (bearing < 250) {
                            //south west
                        } else if (bearing == 250) {
                            //west
                        } else {
                            //north west
                        }
                    }
                    NumberFormat formatter = NumberFormat.getInstance();
                    formatter.setMaximumFractionDigits(4);
                }

                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

                public void onProviderEnabled(String provider) {
                }

                public void onProviderDisabled(String provider) {
                }
            };

            try {
                // Provider GPS with minimum time and distance 0 delivers every fix. Without
                // location permission this throws SecurityException, and the user is told that
                // the speed cannot be shown.
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, locationListener);
                activity.speedLocationManager = locationManager;
                activity.speedLocationListener = locationListener;
            } catch (Exception ex) {
                ex.printStackTrace();
                Toast.makeText(activity, "Location permission is needed to show the speed", Toast.LENGTH_LONG).show();
            }

        }
    }
    /**
     * Sends the smoothed value to both gauges and shows it rounded in subtitleText; the rounded
     * int is widened to double, so 36.6 shows as "37.0".
     */
    private void updateSpeed(float speed, double maxSpeed, float conversion) {
        speedometerMain.speedTo(speed);
        speedometerSecond.speedTo(speed);
        double spd = Math.round(speed);
        binding.subtitleText.setText(spd + "");

        NumberFormat formatter = NumberFormat.getNumberInstance();
        formatter.setMaximumFractionDigits(0);
    }


    /**
     * Pausing freezes elapsedTime as now minus the base: started with base 1000 and paused at 6000
     * gives 5000 ms.
     */
    public void pauseTimer(){
        if(running){
            timer.stop();
            elapsedTime = SystemClock.elapsedRealtime() - timer.getBase();
            running=false;
        }
    }

    /**
     * Zeroes both the base and elapsedTime, so the next startTimer counts from 0 whether or not
     * the timer was running.
     */
    public void resetTimer(){
        timer.setBase(SystemClock.elapsedRealtime());
        elapsedTime = 0;
        timer.stop();
        running=false;
    }
    /**
     * Shifts the base back by elapsedTime so the display resumes where it paused: resuming at 9000
     * with 5000 elapsed sets base 4000 and shows 5 s. The running guard stops a second call from
     * moving the base.
     */
    public void startTimer(){
        if(!running){
            timer.setBase(SystemClock.elapsedRealtime() - elapsedTime);
            timer.start();
            running=true;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = SpeedometerCardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        MainActivity.prepareContext(this);



        speedometerMain=  findViewById(ResourceIds.speedometer1);
        speedometerSecond=  findViewById(ResourceIds.speedometer2);
        primaryLayout=  findViewById(ResourceIds.primaryLayout);
        secondaryLayout=  findViewById(ResourceIds.secondaryLayout);
        timerLayout=  findViewById(ResourceIds.timerLayout);

        timer=  findViewById(ResourceIds.timer);
        // The %s in the format receives the chronometer's elapsed-time text.
        timer.setFormat("Time: %s");
        timer.setBase(SystemClock.elapsedRealtime());

        Typeface tf = Typeface.createFromAsset(getAssets(), "font/lcdn.ttf");
        binding.subtitleText.setTypeface(tf);

        activity = this;
        context = this;
        connectionHelper = new NotificationCompat.Builder(this);
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);



        // A value restored here is overwritten by the preference value read in onResume, which
        // runs after onCreate and onRestoreInstanceState.
        if (savedInstanceState != null) {
            // restore state
            maxSpeed = savedInstanceState.getDouble("maxspeed", -100);
        }



        // Only the GPS provider is checked; the dialog is advisory, and the speed task below
        // starts whether or not the user enables it.
        if(!isGpsEnabled(this))
        {
            // show dialog for gps
            AlertDialog.Builder dialog=new AlertDialog.Builder(activity);

            dialog.setTitle("Gps Not Enable");
            dialog.setMessage("Want To Enable");
            dialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialoginterface, int i) {
                    // Opens the system location settings; NEW_TASK starts them in a task of their
                    // own.
                    Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                }

            });
            dialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    Toast.makeText(activity, "Please enable Location-based service / GPS", Toast.LENGTH_LONG).show();

                }
            });


            dialog.create().show();
        }

        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "My wakelook");

        // Keeps the screen on for as long as this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // The String array passes through doInBackground unused; the real work is registering for
        // GPS fixes once the task finishes.
        GpsSpeedTask task = new GpsSpeedTask(this);
        task.execute(new String[]{"string"});

        NativeAdLoader.INSTANCE.loadAd(
                this,
                binding.adContainer,
                binding.adTemplate,
                getString(StringRes.ad_label),
                AppPreferences.getSpeedometerScreenBanner(this));
        // imageView1 closes the screen; onDestroy then unregisters the location listener.
        binding.imageView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();




            }
        });

        binding.imageView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!panelToggled)
                {
                    // show primaryLayout
                    primaryLayout.setVisibility(View.VISIBLE);
                    secondaryLayout.setVisibility(View.INVISIBLE);
                    // update state
                    panelToggled=true;

                    // change icon
                    binding.imageView2.setImageResource(DrawableRes.iconHide);

                }
                else
                {
                    // show second
                    secondaryLayout.setVisibility(View.VISIBLE);
                    primaryLayout.setVisibility(View.INVISIBLE);
                    // update state
                    panelToggled=false;

                    // change icon
                    binding.imageView2.setImageResource(DrawableRes.iconShow);


                }
            }
        });

        // Start swaps this button for the pause button cardView2 and hides timerLayout; the count
        // continues from elapsedTime, which is 0 at first and after a reset.
        binding.cardView4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startTimer();
                binding.cardView2.setVisibility(View.VISIBLE);
                binding.cardView4.setVisibility(View.INVISIBLE);
                timerLayout.setVisibility(View.INVISIBLE);




            }
        });
        binding.cardView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pausing hides the pause button and shows timerLayout; that state holds until a
                // resume or reset tap.
                pauseTimer();
                timerLayout.setVisibility(View.VISIBLE);
                binding.cardView2.setVisibility(View.INVISIBLE);




            }
        });
        binding.cardView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset returns to the starting control set: only cardView4 is visible, and the
                // next start counts from zero.
                resetTimer();
                binding.cardView2.setVisibility(View.INVISIBLE);
                timerLayout.setVisibility(View.INVISIBLE);
                binding.cardView4.setVisibility(View.VISIBLE);




            }
        });
        // Resume: startTimer's guard makes a repeat tap harmless. Shows only the pause button.
        binding.cardView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startTimer();
                binding.cardView2.setVisibility(View.VISIBLE);
                timerLayout.setVisibility(View.INVISIBLE);




            }
        });
        // Logs one analytics event each time this screen is created, tagged with the screen name.
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString("My_Activity", "SpeedMeter_Activity");
        firebaseAnalytics.logEvent("speedmeter_activity_event", bundle);

    }

    /**
     * Checks the GPS provider only, the same provider the speed listener registers with.
     */
    private boolean isGpsEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(MenuRes.main_menu, menu);
        // MenuBuilder is the AppCompat menu implementation; setOptionalIconsVisible also shows
        // item icons in the overflow menu.
        if (menu instanceof MenuBuilder) {
            MenuBuilder m = (MenuBuilder) menu;
            m.setOptionalIconsVisible(true);
        }

        // The "purchased" flag in billingPref hides the remove-ads item; with no stored flag the
        // item stays visible.
        SharedPreferences billingPf = getSharedPreferences("billingPref",Context.MODE_PRIVATE);
        boolean isAdFree = billingPf.getBoolean("purchased", false);
        if (isAdFree) {
            menu.findItem(ResourceIds.removeAdsItem).setVisible(false);
        }

        return true;
    }




    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        maxSpeed = savedInstanceState.getDouble("maxspeed", -100);
    }

  
    @Override
    protected void onResume() {
       
        super.onResume();
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // A stored value that is not an integer string makes parseInt throw NumberFormatException
        // here.
        unitIndex = Integer.parseInt(prefs.getString("unit", "1"));
        // The preference holds a float; it replaces any value restored from the instance state,
        // and -100 is used when none is stored.
        maxSpeed = prefs.getFloat("maxspeed", -100);
        if (maxSpeed > 0) {
            NumberFormat formatter = NumberFormat.getNumberInstance();
            formatter.setMaximumFractionDigits(0);

        }

        cancelNotification();


    }

    /**
     * Removes this app's notification with id 1337 each time the screen resumes.
     */
    private void cancelNotification() {
        int id = 1337;
        notificationManager.cancel(id);
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
       
        // Save UI state changes to the savedInstanceState.
        // This bundle will be passed to onCreate if the process is
        // killed and restarted.
        super.onSaveInstanceState(savedInstanceState);
        // Saved as a double and read back under the same key in both onCreate and
        // onRestoreInstanceState.
        savedInstanceState.putDouble("maxspeed", maxSpeed);
    }
    @Override
    protected void onStop() {
        super.onStop();
     
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded because the listener is recorded only when requestLocationUpdates succeeded.
        if (speedLocationListener != null) {
            speedLocationManager.removeUpdates(speedLocationListener);
        }
    }

}
