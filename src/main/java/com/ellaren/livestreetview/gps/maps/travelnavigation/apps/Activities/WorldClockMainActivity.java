/*
 * Shows the user's saved time zones: the first one drives a large analogue clock with its country
 * name and time, and all of them fill a horizontal list. The list is re-read from
 * AddedTimeZoneDatabase on every resume, so zones added in TimeZoneCountriesActivity appear when
 * the user returns. onTimeZoneSelected sends a chosen time to the same clock update, and
 * onTimeZoneDeleted refreshes the whole screen. A banner is shown unless the "purchased" flag is
 * set in the billingPref preferences.
 */
package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.Activities;

import app.timezone.ui.AddedTimeAdapter;
import billing.PurchaseManager;
import app.databinding.ClockRecyclerBinding;
import listeners.FlagClickListener;
import listeners.OnTimeZoneSelectedListener;
import app.resources.LayoutRes;
import app.resources.ResourceIds;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.database.AddedTimeZoneDatabase;
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.entity.AddedTimeModel;
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils.AppPreferences;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class WorldClockMainActivity extends BaseActivity implements OnTimeZoneSelectedListener, FlagClickListener {
    ClockRecyclerBinding binding;
    Intent navIntent;
    long bannerAdFlag;
    Context context;
    /**
     * Raw list of AddedTimeModel rows. updateViews refills it, and refreshClock reads its first
     * element.
     */
    List timeZones;
     AddedTimeAdapter adapter;
    AppPreferences prefs;
    SharedPreferences billingPrefs;
    LinearLayout adContainer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutRes.activity_main);
        context = this;
        timeZones = new ArrayList();

        adContainer = findViewById(ResourceIds.adContainer);

        // Both this button and the add-more button open TimeZoneCountriesActivity. A zone chosen
        // there appears through onResume on return.
        binding.addTimeZoneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navIntent = new Intent(context, TimeZoneCountriesActivity.class);
                startActivity(navIntent);
            }
        });
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        binding.addMoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navIntent = new Intent(context, TimeZoneCountriesActivity.class);
                startActivity(navIntent);
            }
        });

        prefs = new AppPreferences(context);
        // Private preferences file holding the purchase flag that showAdIfNotPurchased reads. A
        // missing key counts as not purchased.
        billingPrefs = getSharedPreferences("billingPref",MODE_PRIVATE);

        bannerAdFlag = new AppPreferences(this).getBannerAdFlag();
        // Must run after billingPrefs and adContainer are assigned, because it reads both.
        showAdIfNotPurchased();
    }


    @Override
    protected void onResume() {
        super.onResume();
        refreshClock();
    }

    /**
     * Only binding related views
     * */
    private void updateViews() {
        // Reloads all rows, then toggles two view groups. With at least one zone, the clock, the
        // list and the add-more button show; with none, only the empty state and the add button
        // show.
        timeZones = AddedTimeZoneDatabase.getInstance(context).getAddedTimeDao().getAll();
        if (timeZones.size() > 0) {
            binding.emptyStateView.setVisibility(View.GONE);
            binding.addTimeZoneButton.setVisibility(View.GONE);
            binding.clockLayout.setVisibility(View.VISIBLE);


            binding.countryNameText.setVisibility(View.VISIBLE);
            binding.timeText.setVisibility(View.VISIBLE);
            binding.clockView.setVisibility(View.VISIBLE);

            binding.timeZoneList.setVisibility(View.VISIBLE);
            binding.addMoreButton.setVisibility(View.VISIBLE);
        } else {
            binding.countryNameText.setVisibility(View.GONE);
            binding.timeText.setVisibility(View.GONE);
            binding.clockView.setVisibility(View.GONE);

            binding.timeZoneList.setVisibility(View.GONE);
            binding.addMoreButton.setVisibility(View.GONE);
            binding.clockLayout.setVisibility(View.GONE);

            binding.emptyStateView.setVisibility(View.VISIBLE);
            binding.addTimeZoneButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Formats the current moment in the zone with the given id as "dd/MM/yyyy, hh:mm a". The US
     * locale keeps AM and PM in English, and TimeZone.getTimeZone falls back to GMT for an unknown
     * id.
     */
    public String formatTime(String val) {
        Date currentTime = Calendar.getInstance().getTime();
        DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy, hh:mm a", Locale.US);
        dateFormat.setTimeZone(TimeZone.getTimeZone(val));
        return dateFormat.format(currentTime);
    }

    public void showAdIfNotPurchased() {
        boolean purchased = billingPrefs.getBoolean("purchased", false);

        if (!purchased) {

            // Ad is not purchased, show the ad
            PurchaseManager.getInstance().showBanner(this, adContainer);
        }
    }

    /**
     * updateViews must run first, because it reloads timeZones, which both the clock and the new
     * adapter read. Each call replaces the adapter.
     */
    void refreshClock() {
        updateViews();

        if (timeZones.size() > 0) {
            // Splitting at the comma keeps the time part with its leading space, for example "
            // 10:30 PM".
            setClockTime(formatTime(((AddedTimeModel) timeZones.get(0)).getTimeZoneId()).split(",")[1], ((AddedTimeModel) timeZones.get(0)).getCountryName());
        }

        adapter = new AddedTimeAdapter(timeZones, context);
        binding.timeZoneList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.timeZoneList.setAdapter(adapter);
    }

    /**
     * Called when a time zone is selected; shows its time on the clock
     *
     * @param time        time of clocks
     * @param countryName country for particular clock
     * */
    @Override
    public void onTimeZoneSelected(String time, String countryName) {
        // Follows the same path as the first zone in refreshClock, so the time must have the
        // "hh:mm a" shape that setClockTime parses.
        setClockTime(time, countryName);
    }

    /*
     * Reset time clock and setting text values to clock views.*/
    void setClockTime(String time, String countryName) {
        // For " 10:30 PM", splitting on ":" gives " 10" and "30 PM". The hour is trimmed to 10,
        // and the minute is the part before the space, 30. The dial receives the 12-hour value,
        // and AM or PM shows only in timeText. Text without a colon or with non-numeric parts
        // throws.
        String dialTime[] = time.split(":"); //e.g. 10:00 PM
        int hours = Integer.parseInt(dialTime[0].trim());
        String minuteAm[] = dialTime[1].split(" ");
        int min = Integer.parseInt(minuteAm[0]);

        binding.clockView.setTime(hours, min, 15);
        binding.countryNameText.setText(countryName);
        binding.timeText.setText(time);
    }

    @Override
    public void onTimeZoneDeleted(int position) {
        // Deletes through the DAO using the value received, then rebuilds the views, the clock and
        // the adapter from the updated table.
        AddedTimeZoneDatabase.getInstance(context).getAddedTimeDao().deleteById(position);
        refreshClock();
    }
}
