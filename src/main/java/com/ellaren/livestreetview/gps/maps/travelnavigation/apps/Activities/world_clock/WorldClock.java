/*
 * Shows the current time for a country picked from a spinner, plus today's date and a native ad.
 * onCreate binds the views, fills a fixed list of Country entries, each with a display name, a
 * time zone ID and a flag code point, and attaches CountryAdapter. Selecting an entry writes that
 * zone's time, in 12-hour form with AM or PM, into timeView and the name into cityView. The date
 * line is computed once in onCreate from the device's default zone, so it does not follow the
 * selection.
 */
package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.Activities.world_clock;

import app.resources.ResourceIds;
import app.resources.StringRes;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DigitalClock;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.Activities.BaseActivity;
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.Activities.MainActivity;
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils.AppPreferences;

import ads.NativeAdLoader;

import app.databinding.ClockSettingsBinding;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class WorldClock extends BaseActivity {

    DigitalClock digitalClock;
    TextView timeView;
    TextView dateView;
    TextView cityView;
    Spinner citySpinner;
    /**
     * Raw list of Country objects; on selection, getSelectedItem is cast back to Country.
     */
    ArrayList cities;
    /**
     * Time zone ID of the current choice: empty at first, set to America/Los_Angeles after the
     * listener is attached, and replaced on each selection.
     */
    String timeZoneId = "";
    ImageView backButton;

    private ClockSettingsBinding binding;

    public void loadBanner(){
        NativeAdLoader.INSTANCE.loadNativeAd(this, binding.frameContainer, binding.templateAd, getString(StringRes.worldClockTitle),
                AppPreferences.getWorldClockScreenBanner(this));
    }

    private DecimalFormat decimalFormat = new DecimalFormat("0.00");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates through the binding and sets its root as the content, so the findViewById calls
        // below find views in that same layout.
        binding = ClockSettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        MainActivity.prepareContext(this);
        backButton = findViewById(ResourceIds.backButton);
        citySpinner = findViewById(ResourceIds.citySpinner);
        digitalClock = findViewById(ResourceIds.digitalClock);
        timeView = findViewById(ResourceIds.timeView);
        dateView = findViewById(ResourceIds.dateView);
        cityView = findViewById(ResourceIds.cityView);
        cities = new ArrayList();
        // The third argument is the flag code point that CountryAdapter renders in drop-down rows
        // through Character.toChars.
        cities.add(new Country("Afghanistan","Asia/Kabul", 128347));
        cities.add(new Country("Australia","Antarctica/Macquarie", 128348));
        cities.add(new Country("Brazil","America/Araguaina", 128348));
        cities.add(new Country("China","Asia/Shanghai", 128348));
        cities.add(new Country("Dubai","Asia/Dubai", 128348));
        cities.add(new Country("Germany","Europe/Busingen", 128348));
        cities.add(new Country("India","Asia/Kolkata", 128348));
        cities.add(new Country("Italy","Europe/Rome", 128348));
        cities.add(new Country("Japan","Asia/Tokyo", 128348));
        cities.add(new Country("London","Europe/London", 128348));
        cities.add(new Country("Malaysia","Asia/Kuching", 128348));
        cities.add(new Country("Oman","Asia/Muscat", 128348));
        cities.add(new Country("Pakistan","Asia/Karachi", 128348));
        cities.add(new Country("Saudi Arabia","Asia/Riyadh", 128348));
        cities.add(new Country("Spain","Europe/Madrid", 128348));
        cities.add(new Country("Thailand","Asia/Bangkok", 128348));
        cities.add(new Country("Turkey","Europe/Istanbul", 128348));
        cities.add(new Country("USA","America/New_York", 128348));
        CountryAdapter adapter = new CountryAdapter(this, cities);
        citySpinner.setAdapter(adapter);
        citySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                Country selectedCity = (Country) adapterView.getSelectedItem();
                timeZoneId = selectedCity.timeZone;
                // The calendar holds the current instant, and changing its zone changes the fields
                // read below, so hour, minute and AM_PM come out in the selected zone.
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeZone(TimeZone.getTimeZone(timeZoneId));
                Date date = calendar.getTime();
                String dayOfTheWeek = (String) DateFormat.format("EEEE", date);
                String day = (String) DateFormat.format("dd", date);
                String monthString = (String) DateFormat.format("MMM", date);
                String year = (String) DateFormat.format("yyyy", date);
                String time;
                // HOUR is the 12-hour field in the range 0 to 11; for example, 13:05 reads 1,
                // while both 00:30 and 12:30 read 0.
                int hour = calendar.get(calendar.HOUR);
                // Calendar.HOUR gives 0 for twelve o'clock
                if (hour == 0) {
                    hour = 12;
                }
                int minuteVal = calendar.get(calendar.MINUTE);
                // Zero-pads the minute to two digits, so 7 becomes 07.
                String min = String.format("%02d", minuteVal);

                // Calendar reports AM_PM as 0 for AM and 1 for PM.
                int amPm = calendar.get(calendar.AM_PM);
                cityView.setText(selectedCity.name);
                String amPmValue;
                if (amPm == 0) {
                    amPmValue = "AM";
                }
                else {
                    amPmValue = "PM";
                }
                // Example: 14:07 in the selected zone gives hour 2, min 07 and amPm 1, so the text
                // is 2:07 PM.
                time = hour + ":" + min + " " + amPmValue;
                timeView.setText(time);

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                // Only records the fallback zone; no view is updated here.
                timeZoneId = "America/Los_Angeles";
            }
        });

        // Fallback zone used until the spinner reports a selection.
        timeZoneId = "America/Los_Angeles";

        // new Date() is the current instant, and DateFormat.format reads it in the device's
        // default zone.
        Date date = new Date();
        String dayOfTheWeek = (String) DateFormat.format("EEEE", date);
        String day = (String) DateFormat.format("dd", date);
        String monthString = (String) DateFormat.format("MMM", date);
        String year = (String) DateFormat.format("yyyy", date);
        // The result is the weekday, a comma, the month abbreviation, the two-digit day and the
        // four-digit year, with no space after the comma.
        String dateVal = dayOfTheWeek + "," + monthString + " " + day + " " + year;
        dateView.setText(dateVal);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Runs last, after setContentView, because loadBanner reads binding.frameContainer and
        // binding.templateAd.
        loadBanner();
    }

}
