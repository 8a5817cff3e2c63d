/*
 * Shows a searchable list of time zone IDs paired with country or place labels, and saves a picked
 * entry to the local added-time-zone database. onCreate binds the layout, reads the purchase flag,
 * builds the list and its adapter, attaches the search watcher and prepares a dialog, in that
 * order. Every search edit rebuilds the full list from createTimeZoneList and hands a filtered
 * copy to the shared adapter through filterTimeZones. When a row is picked, onItemSelected inserts
 * a record, applies the current search text again, scrolls to the row and shows a toast.
 */
package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.Activities;

import app.timezone.ui.FavoriteAdapter;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.database.AddedTimeZoneDatabase;
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.entity.AddedTimeModel;
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils.AnalyticsLogger;
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils.AppPreferences;

import app.databinding.ShowTimeDialogBinding;
import app.databinding.FragmentBaseBinding;
import app.resources.LayoutRes;

import models.FavoriteItem;
import model.SatelliteViewRepository;

import listeners.ItemSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own ItemSelectListener. It is passed to FavoriteAdapter in two argument
 * slots, and onItemSelected receives a heading, a subheading and a position.
 */
public class TimeZoneCountriesActivity extends BaseActivity implements ItemSelectListener {


    /**
     * Set to this activity in onCreate. onItemSelected uses it for the database and the toast, so
     * it is null until onCreate has run.
     */
    Context activityContext;
    SatelliteViewRepository timeZoneProvider;
    /**
     * Created by setupDialog, together with dialogBinding below. Each call to setupDialog replaces
     * both.
     */
    Dialog dialog;
    ShowTimeDialogBinding dialogBinding;
    /**
     * Bound in onCreate before anything reads list, searchInput or icon. Each of those reads would
     * throw NullPointerException while binding is still null.
     */
    FragmentBaseBinding binding;
    /**
     * Created by setupRecyclerView and refilled by filterTimeZones. filterTimeZones needs it to be
     * non-null, which holds because onCreate sets up the list before it attaches the search
     * watcher.
     */
    FavoriteAdapter adapter;
    /**
     * False when the billingPref file has no purchased key. It is read once in onCreate and handed
     * to the adapter when the adapter is built.
     */
    boolean isPurchased;
    long lastSyncTime;
    AppPreferences settings;
    /**
     * Handle to the billingPref preferences file that onCreate opens.
     */
    SharedPreferences prefs;

    /**
     * Builds a fresh full list and a fresh adapter and attaches both with a vertical
     * LinearLayoutManager. Calling it again throws away the current adapter and any filter it
     * showed, while searchInput keeps its text.
     */
    private void setupRecyclerView() {
        List<FavoriteItem> countriesList = createTimeZoneList();

        // A new adapter is built on every call. isPurchased is read
        // only once in onCreate, so a purchase made while this screen is open is not reflected
        // until it is created again.
        adapter = new FavoriteAdapter(countriesList, TimeZoneCountriesActivity.this, this, isPurchased, false);
        binding.list.setLayoutManager(new LinearLayoutManager(TimeZoneCountriesActivity.this));
        binding.list.setAdapter(adapter);
    }

    /**
     * Filters the complete list rebuilt on each call, not the adapter's current items, so both
     * narrowing and widening the query work. Typing ger and then deleting back to g searches every
     * entry again. The result keeps createTimeZoneList's insertion order.
     */
    private void filterTimeZones(String query) {
        List<FavoriteItem> filteredList = new ArrayList<>();

        // Get full list of countries
        List<FavoriteItem> fullList = createTimeZoneList();

        // Keep entries whose name contains the query, ignoring case and surrounding spaces
        for (FavoriteItem tz : fullList) {
            // Both sides are lowercased in the default locale and trimmed. A query of only spaces
            // therefore becomes empty, and since every string contains the empty string, every
            // entry is kept. Inner spaces survive, so new york matches only names holding that
            // space. Example: a name Niger becomes niger and matches the query " GER ", which
            // becomes ger.
            if (tz.getName().toLowerCase().trim().contains(query.toLowerCase().trim())) {
                filteredList.add(tz);
            }
        }

        // Update the adapter with filtered list
        adapter.replaceItems(filteredList);
    }

    /**
     * Only afterTextChanged does any work, because the filter needs the finished text rather than
     * the edited range.
     */
    private void setupSearchListener() {
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Not needed here
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Not needed here
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every change, including each keystroke. Each run builds and scans the
                // whole list once, so its cost grows with the list length, not the query length.
                filterTimeZones(s.toString()); // Call filtering function on each search input change
            }
        });
    }
    /**
     * Returns a new list on each call, so a caller can keep or change it without affecting later
     * calls. Each item pairs a tz database ID with a display label, and some labels repeat across
     * IDs, so one query can match several rows. The raw List return type lets callers assign it to
     * List<FavoriteItem> without a cast.
     */
    private List createTimeZoneList() {
        List<FavoriteItem> timeZonesList = new ArrayList<>();

        // Adding all time zones to the list
        timeZonesList.add(new FavoriteItem("Africa/Abidjan", "Côte d'Ivoire"));
        timeZonesList.add(new FavoriteItem("Africa/Accra", "Ghana"));
        timeZonesList.add(new FavoriteItem("Africa/Addis_Ababa", "Ethiopia"));
        timeZonesList.add(new FavoriteItem("Africa/Algiers", "Algeria"));
        timeZonesList.add(new FavoriteItem("Africa/Asmara", "Eritrea"));
        timeZonesList.add(new FavoriteItem("Africa/Bamako", "Mali"));
        timeZonesList.add(new FavoriteItem("Africa/Bangui", "Central African Republic"));
        timeZonesList.add(new FavoriteItem("Africa/Banjul", "Gambia"));
        timeZonesList.add(new FavoriteItem("Africa/Bissau", "Guinea-Bissau"));
        timeZonesList.add(new FavoriteItem("Africa/Blantyre", "Republic of Malawi"));
        timeZonesList.add(new FavoriteItem("Africa/Brazzaville", "Kongo"));
        timeZonesList.add(new FavoriteItem("Africa/Bujumbura", "Republic of Burundi"));
        timeZonesList.add(new FavoriteItem("Africa/Cairo", "Egypt"));
        timeZonesList.add(new FavoriteItem("Africa/Casablanca", "Morocco"));
        timeZonesList.add(new FavoriteItem("Africa/Conakry", "Guinea"));
        timeZonesList.add(new FavoriteItem("Africa/Dakar", "Senegal"));
        timeZonesList.add(new FavoriteItem("Africa/Dar_es_Salaam", "Tanzania"));
        timeZonesList.add(new FavoriteItem("Africa/Djibouti", "Djibouti"));
        timeZonesList.add(new FavoriteItem("Africa/Douala", "Cameroon"));
        timeZonesList.add(new FavoriteItem("Africa/El_Aaiun", "Western Sahara"));
        timeZonesList.add(new FavoriteItem("Africa/Freetown", "Sierra Leone"));
        timeZonesList.add(new FavoriteItem("Africa/Gaborone", "Botswana"));
        timeZonesList.add(new FavoriteItem("Africa/Harare", "Zimbabwe"));
        timeZonesList.add(new FavoriteItem("Africa/Johannesburg", "South Africa"));
        timeZonesList.add(new FavoriteItem("Africa/Juba", "South Sudan"));
        timeZonesList.add(new FavoriteItem("Africa/Khartoum", "Sudan"));
        timeZonesList.add(new FavoriteItem("Africa/Kigali", "Ruanda"));
        timeZonesList.add(new FavoriteItem("Africa/Kinshasa", "Democratic Republic of the Congo"));
        timeZonesList.add(new FavoriteItem("Africa/Lagos", "Nigirea"));
        timeZonesList.add(new FavoriteItem("Africa/Libreville", "Gabon"));
        timeZonesList.add(new FavoriteItem("Africa/Lome", "Togo"));
        timeZonesList.add(new FavoriteItem("Africa/Luanda", "Angola"));
        timeZonesList.add(new FavoriteItem("Africa/Lusaka", "Zambia"));
        timeZonesList.add(new FavoriteItem("Africa/Malabo", "Equatorial Guinea"));
        timeZonesList.add(new FavoriteItem("Africa/Maputo", "Mozambique"));
        timeZonesList.add(new FavoriteItem("Africa/Mbabane", "Eswatini"));
        timeZonesList.add(new FavoriteItem("Africa/Mogadishu", "Somalia"));
        timeZonesList.add(new FavoriteItem("Africa/Nairobi", "Kenya"));
        timeZonesList.add(new FavoriteItem("Africa/Ndjamena", "Chad"));
        timeZonesList.add(new FavoriteItem("Africa/Niamey", "Niger"));
        timeZonesList.add(new FavoriteItem("Africa/Nouakchott", "Mauritania"));
        timeZonesList.add(new FavoriteItem("Africa/Ouagadougou", "Burkina Faso"));
        timeZonesList.add(new FavoriteItem("Africa/Porto-Novo", "Benin"));
        timeZonesList.add(new FavoriteItem("Africa/Sao_Tome", "São Tomé and Príncipe"));
        timeZonesList.add(new FavoriteItem("Africa/Tripoli", "Libya"));
        timeZonesList.add(new FavoriteItem("Africa/Tunis", "Tunisia"));
        timeZonesList.add(new FavoriteItem("Africa/Windhoek", "Namibia"));
        timeZonesList.add(new FavoriteItem("America/Anguilla", "Anguilla"));
        timeZonesList.add(new FavoriteItem("America/Antigua", "Antigua and Barbuda"));
        timeZonesList.add(new FavoriteItem("America/Araguaina", "Brazil"));
        timeZonesList.add(new FavoriteItem("America/Argentina/Buenos_Aires", "Argentina"));
        timeZonesList.add(new FavoriteItem("America/Aruba", "Aruba"));
        timeZonesList.add(new FavoriteItem("America/Asuncion", "Paraguay"));
        timeZonesList.add(new FavoriteItem("America/Atikokan", "Canada"));
        timeZonesList.add(new FavoriteItem("America/Bahia_Banderas", "Mexico"));
        timeZonesList.add(new FavoriteItem("America/Barbados", "Barbados"));
        timeZonesList.add(new FavoriteItem("America/Belize", "Belize"));
        timeZonesList.add(new FavoriteItem("America/Bogota", "Colombia"));
        timeZonesList.add(new FavoriteItem("America/Caracas", "Venezuela"));
        timeZonesList.add(new FavoriteItem("America/Cayenne", "French Guiana"));
        timeZonesList.add(new FavoriteItem("America/Cayman", "Cayman Islands"));
        timeZonesList.add(new FavoriteItem("America/Costa_Rica", "Costa Rica"));
        timeZonesList.add(new FavoriteItem("America/Curacao", "Curaçao"));
        timeZonesList.add(new FavoriteItem("America/Danmarkshavn", "GreenLand"));
        timeZonesList.add(new FavoriteItem("America/Dominica", "Dominica"));
        timeZonesList.add(new FavoriteItem("America/El_Salvador", "El Salvador"));
        timeZonesList.add(new FavoriteItem("America/Grand_Turk", "Turks and Caicos Islands"));
        timeZonesList.add(new FavoriteItem("America/Grenada", "Grenada"));
        timeZonesList.add(new FavoriteItem("America/Guadeloupe", "Guadeloupe"));
        timeZonesList.add(new FavoriteItem("America/Guatemala", "Guatemala"));
        timeZonesList.add(new FavoriteItem("America/Guayaquil", "Ecuador"));
        timeZonesList.add(new FavoriteItem("America/Guyana", "Guyana"));
        timeZonesList.add(new FavoriteItem("America/Havana", "Cuba"));
        timeZonesList.add(new FavoriteItem("America/Jamaica", "Jamaica"));
        timeZonesList.add(new FavoriteItem("America/La_Paz", "Bolivia"));
        timeZonesList.add(new FavoriteItem("America/Lima", "Peru"));
        timeZonesList.add(new FavoriteItem("America/Lower_Princes", "Sint Marteen"));
        timeZonesList.add(new FavoriteItem("America/Managua", "Nicaragua"));
        timeZonesList.add(new FavoriteItem("America/Martinique", "Martinique"));
        timeZonesList.add(new FavoriteItem("America/Montevideo", "Uruguay"));
        timeZonesList.add(new FavoriteItem("America/Nassau", "The Bahamas"));
        // The label here is a city, New York, so searching for united or states does not reach
        // this ID.
        timeZonesList.add(new FavoriteItem("America/New_York", "New York"));
        timeZonesList.add(new FavoriteItem("America/Panama", "Panama"));
        timeZonesList.add(new FavoriteItem("America/Paramaribo", "Suriname"));
        timeZonesList.add(new FavoriteItem("America/Port_of_Spain", "Trinidad and Tobago"));
        timeZonesList.add(new FavoriteItem("America/Port-au-Prince", "Haiti"));
        timeZonesList.add(new FavoriteItem("America/Puerto_Rico", "Puerto Rico"));
        // Chile is also the label for Pacific/Easter further down, so a search for chile returns
        // two rows, this one first.
        timeZonesList.add(new FavoriteItem("America/Punta_Arenas", "Chile"));
        timeZonesList.add(new FavoriteItem("America/St_Kitts", "Saint Kitts and Nevis"));
        timeZonesList.add(new FavoriteItem("America/St_Lucia", "Saint Lucia"));
        timeZonesList.add(new FavoriteItem("America/Tegucigalpa", "Honduras"));
        timeZonesList.add(new FavoriteItem("Asia/Aden", "Yemen"));
        timeZonesList.add(new FavoriteItem("Asia/Almaty", "Kazakhstan"));
        timeZonesList.add(new FavoriteItem("Asia/Amman", "Jordan"));
        // Russia appears again with Europe/Moscow, so a search for russia returns both rows in
        // this order.
        timeZonesList.add(new FavoriteItem("Asia/Anadyr", "Russia"));
        timeZonesList.add(new FavoriteItem("Asia/Ashgabat", "Turkmenistan"));
        timeZonesList.add(new FavoriteItem("Asia/Baghdad", "Iraq"));
        timeZonesList.add(new FavoriteItem("Asia/Bahrain", "Bahrain"));
        timeZonesList.add(new FavoriteItem("Asia/Baku", "Azerbaijan"));
        timeZonesList.add(new FavoriteItem("Asia/Bangkok", "Thailand"));
        timeZonesList.add(new FavoriteItem("Asia/Beirut", "Lebanon"));
        timeZonesList.add(new FavoriteItem("Asia/Bishkek", "Kyrgyzstan"));
        timeZonesList.add(new FavoriteItem("Asia/Brunei", "Brunei"));
        timeZonesList.add(new FavoriteItem("Asia/Choibalsan", "Mongolia"));
        timeZonesList.add(new FavoriteItem("Asia/Colombo", "Sri Lanka"));
        timeZonesList.add(new FavoriteItem("Asia/Damascus", "Syria"));
        timeZonesList.add(new FavoriteItem("Asia/Dhaka", "Bangladesh"));
        timeZonesList.add(new FavoriteItem("Asia/Dili", "East Timor"));
        timeZonesList.add(new FavoriteItem("Asia/Dubai", "United Arab Emirates"));
        timeZonesList.add(new FavoriteItem("Asia/Dushanbe", "Tajikistan"));
        timeZonesList.add(new FavoriteItem("Asia/Famagusta", "Cyprus"));
        timeZonesList.add(new FavoriteItem("Asia/Gaza", "State of Palestine"));
        timeZonesList.add(new FavoriteItem("Asia/Ho_Chi_Minh", "Vietnam"));
        timeZonesList.add(new FavoriteItem("Asia/Hong_Kong", "Hong Kong"));
        // Europe/Istanbul sits among the Asia entries. The list is shown in insertion order, not
        // sorted by ID, and filtering keeps that order.
        timeZonesList.add(new FavoriteItem("Europe/Istanbul", "Turkey"));
        // Indonesia is used again as the label for Asia/Makassar, so a search for indonesia gives
        // two rows.
        timeZonesList.add(new FavoriteItem("Asia/Jakarta", "Indonesia"));
        timeZonesList.add(new FavoriteItem("Asia/Jerusalem", "Israel"));
        timeZonesList.add(new FavoriteItem("Asia/Kabul", "Afghanistan"));
        timeZonesList.add(new FavoriteItem("Asia/Karachi", "Pakistan"));
        timeZonesList.add(new FavoriteItem("Asia/Kathmandu", "Nepal"));
        timeZonesList.add(new FavoriteItem("Asia/Kolkata", "India"));
        timeZonesList.add(new FavoriteItem("Asia/Kuala_Lumpur", "Malaysia"));
        timeZonesList.add(new FavoriteItem("Asia/Kuwait", "Kuwait"));
        timeZonesList.add(new FavoriteItem("Asia/Macau", "Macau"));
        timeZonesList.add(new FavoriteItem("Asia/Makassar", "Indonesia"));
        timeZonesList.add(new FavoriteItem("Asia/Manila", "Philippines"));
        timeZonesList.add(new FavoriteItem("Asia/Muscat", "Oman"));
        timeZonesList.add(new FavoriteItem("Asia/Phnom_Penh", "Cambodia"));
        timeZonesList.add(new FavoriteItem("Asia/Pyongyang", "North Korea"));
        timeZonesList.add(new FavoriteItem("Asia/Qatar", "Qatar"));
        timeZonesList.add(new FavoriteItem("Asia/Rangoon", "Myanmar"));
        timeZonesList.add(new FavoriteItem("Asia/Riyadh", "Saudi Arabia"));
        timeZonesList.add(new FavoriteItem("Asia/Tashkent", "Uzbekistan"));
        timeZonesList.add(new FavoriteItem("Asia/Seoul", "South Korea"));
        timeZonesList.add(new FavoriteItem("Asia/Shanghai", "China"));
        timeZonesList.add(new FavoriteItem("Asia/Singapore", "Singapore"));
        timeZonesList.add(new FavoriteItem("Asia/Taipei", "Taiwan"));
        timeZonesList.add(new FavoriteItem("Asia/Tbilisi", "Georgia"));
        timeZonesList.add(new FavoriteItem("Asia/Tehran", "Iran"));
        timeZonesList.add(new FavoriteItem("Asia/Thimphu", "Bhutan"));
        timeZonesList.add(new FavoriteItem("Asia/Tokyo", "Japan"));
        timeZonesList.add(new FavoriteItem("Asia/Vientiane", "Laos"));
        timeZonesList.add(new FavoriteItem("Asia/Yerevan", "Armenia"));
        timeZonesList.add(new FavoriteItem("Atlantic/Azores", "Portugal"));
        timeZonesList.add(new FavoriteItem("Atlantic/Bermuda", "Bermuda"));
        timeZonesList.add(new FavoriteItem("Atlantic/Cape_Verde", "Cape Verde"));
        timeZonesList.add(new FavoriteItem("Atlantic/Reykjavik", "Iceland"));
        timeZonesList.add(new FavoriteItem("Australia/Canberra", "Australia"));
        timeZonesList.add(new FavoriteItem("Atlantic/Stanley", "Falkland Islands"));
        timeZonesList.add(new FavoriteItem("Europe/Amsterdam", "Kingdom of the Netherlands"));
        timeZonesList.add(new FavoriteItem("Europe/Andorra", "Andorra"));
        timeZonesList.add(new FavoriteItem("Europe/Athens", "Greece"));
        timeZonesList.add(new FavoriteItem("Europe/Belgrade", "Serbia"));
        timeZonesList.add(new FavoriteItem("Europe/Berlin", "Germany"));
        timeZonesList.add(new FavoriteItem("Europe/Bratislava", "Slovakia"));
        timeZonesList.add(new FavoriteItem("Europe/Brussels", "Belgium"));
        timeZonesList.add(new FavoriteItem("Europe/Bucharest", "Romania"));
        timeZonesList.add(new FavoriteItem("Europe/Budapest", "Hungary"));
        timeZonesList.add(new FavoriteItem("Europe/Chisinau", "Moldova"));
        timeZonesList.add(new FavoriteItem("Europe/Copenhagen", "Denmark"));
        timeZonesList.add(new FavoriteItem("Europe/Dublin", "Republic of Ireland"));
        timeZonesList.add(new FavoriteItem("Europe/Gibraltar", "Gibraltar"));
        timeZonesList.add(new FavoriteItem("Europe/Guernsey", "Guernsey"));
        timeZonesList.add(new FavoriteItem("Europe/Helsinki", "Finland"));
        timeZonesList.add(new FavoriteItem("Europe/Isle_of_Man", "Isle of Man"));
        timeZonesList.add(new FavoriteItem("Europe/Jersey", "Jersey"));
        timeZonesList.add(new FavoriteItem("Europe/Kiev", "Ukraine"));
        timeZonesList.add(new FavoriteItem("Europe/Ljubljana", "Slovenia"));
        timeZonesList.add(new FavoriteItem("Europe/London", "United Kingdom"));
        timeZonesList.add(new FavoriteItem("Europe/Luxembourg", "Luxembourg"));
        timeZonesList.add(new FavoriteItem("Europe/Madrid", "Spain"));
        timeZonesList.add(new FavoriteItem("Europe/Malta", "Malta"));
        timeZonesList.add(new FavoriteItem("Europe/Mariehamn", "Åland Islands"));
        timeZonesList.add(new FavoriteItem("Europe/Minsk", "Belarus"));
        timeZonesList.add(new FavoriteItem("Europe/Monaco", "Monaco"));
        timeZonesList.add(new FavoriteItem("Europe/Moscow", "Russia"));
        timeZonesList.add(new FavoriteItem("Europe/Oslo", "Norway"));
        timeZonesList.add(new FavoriteItem("Europe/Paris", "France"));
        timeZonesList.add(new FavoriteItem("Europe/Podgorica", "Montenegro"));
        timeZonesList.add(new FavoriteItem("Europe/Prague", "Czech Republic"));
        timeZonesList.add(new FavoriteItem("Europe/Riga", "Latvia"));
        timeZonesList.add(new FavoriteItem("Europe/Rome", "Italy"));
        timeZonesList.add(new FavoriteItem("Europe/San_Marino", "San Marino"));
        timeZonesList.add(new FavoriteItem("Europe/Sarajevo", "Bosnia and Herzegovina"));
        timeZonesList.add(new FavoriteItem("Europe/Vaduz", "Liechtenstein"));
        timeZonesList.add(new FavoriteItem("Europe/Vatican", "Vatican City"));
        timeZonesList.add(new FavoriteItem("Europe/Vienna", "Austria"));
        timeZonesList.add(new FavoriteItem("Europe/Vilnius", "Lithuania"));
        timeZonesList.add(new FavoriteItem("Europe/Warsaw", "Poland"));
        timeZonesList.add(new FavoriteItem("Europe/Zagreb", "Croatia"));
        timeZonesList.add(new FavoriteItem("Europe/Zurich", "Switzerland"));
        timeZonesList.add(new FavoriteItem("Indian/Maldives", "Maldives"));
        timeZonesList.add(new FavoriteItem("Indian/Mauritius", "Mauritius"));
        timeZonesList.add(new FavoriteItem("Indian/Mayotte", "Mayotte"));
        timeZonesList.add(new FavoriteItem("Indian/Reunion", "Reunion"));
        timeZonesList.add(new FavoriteItem("Pacific/Apia", "Samoa"));
        timeZonesList.add(new FavoriteItem("Pacific/Auckland", "New Zealand"));
        timeZonesList.add(new FavoriteItem("Pacific/Bougainville", "Papua New Guinea"));
        timeZonesList.add(new FavoriteItem("Pacific/Easter", "Chile"));
        timeZonesList.add(new FavoriteItem("Pacific/Efate", "Vanuatu"));
        timeZonesList.add(new FavoriteItem("Pacific/Enderbury", "Kiribati"));
        timeZonesList.add(new FavoriteItem("Pacific/Fiji", "Fiji"));
        timeZonesList.add(new FavoriteItem("Pacific/Marquesas", "French Polynesia"));


        return timeZonesList;
    }


    /**
     * Sets the dialog's content to the inflated ShowTimeDialogBinding root and gives its title and
     * icon a font loaded from assets at font/lcdn.ttf. The method only builds the dialog and its
     * binding.
     */
    public void setupDialog(Context context) {
        dialog = new Dialog(context);
        dialogBinding = ShowTimeDialogBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(dialogBinding.getRoot());
        // One Typeface object is created and applied to both views.
        Typeface tf = Typeface.createFromAsset(getAssets(), "font/lcdn.ttf");
        dialogBinding.title.setTypeface(tf);
        dialogBinding.icon.setTypeface(tf);

    }
    /**
     * Adds the chosen zone to the database, then refreshes the list with the current search text
     * so that position still refers to the same filtered list.
     */
    @Override
	public void onItemSelected(String heading, String subHeading, int position) {
        // The model is built with subHeading first and heading second, the reverse of this
        // method's parameter order.
        AddedTimeModel addedtimeModel = new AddedTimeModel(subHeading, heading);
        // The insert runs on the calling thread through the database instance returned by
        // getInstance, and it finishes before the list is refreshed.
        AddedTimeZoneDatabase.getInstance(activityContext).getAddedTimeDao().insert(addedtimeModel);
        // The search text is applied again, so position still names the picked row.
        filterTimeZones(binding.searchInput.getText().toString());
        // Scrolling comes after replaceItems so it targets the refreshed list. position is the
        // value passed to this callback.
        binding.list.scrollToPosition(position);


        // The toast is shown only after the insert call has returned without throwing.
        Toast.makeText(activityContext, "Time Zone Added", Toast.LENGTH_SHORT).show();
    }





    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first, as Android requires, before any view is bound.
        super.onCreate(savedInstanceState);
        // DataBindingUtil.setContentView both sets the layout and returns its binding. Every later
        // line that touches a view depends on this one.
        binding = DataBindingUtil.setContentView(TimeZoneCountriesActivity.this, LayoutRes.fragment_base);
        activityContext = TimeZoneCountriesActivity.this;
        // Mode 0 is Context.MODE_PRIVATE. The purchased flag is read before setupRecyclerView
        // because the adapter receives it when it is built.
        prefs = getSharedPreferences("billingPref", 0);
        isPurchased = prefs.getBoolean("purchased", false);
        settings = new AppPreferences(TimeZoneCountriesActivity.this);
        // Reads getIntAdFlag from a separate AppPreferences instance and stores the result in
        // lastSyncTime.
        lastSyncTime = new AppPreferences(TimeZoneCountriesActivity.this).getIntAdFlag();

        timeZoneProvider = new SatelliteViewRepository();

        // Tapping the header icon finishes the activity, which returns to the previous activity in
        // the task.
        binding.icon.setOnClickListener(view -> {
            finish();
        });

        // Order matters here. setupRecyclerView must run before setupSearchListener, so the
        // adapter exists when the first text change calls filterTimeZones. Both need binding from
        // above.
        setupRecyclerView();
        setupSearchListener();
        setupDialog(TimeZoneCountriesActivity.this);

        // Logs one analytics event each time onCreate runs, including any recreation of the
        // activity.
        AnalyticsLogger.getInstance().logEvent(TimeZoneCountriesActivity.this, "TimeZoneActivity", "TimeZoneEvent");


    }
}
