/*
 * Lists countries from JSON files bundled in the assets and groups them by continent, with
 * previous/next buttons and a search box, then shows a full-screen detail dialog for a tapped
 * country. onCreate parses every JSON array once, builds one reusable dialog and shows the first
 * continent. showCountry rebuilds two parallel lists, display names and the same names with
 * underscores, and installs a new adapter; filterCountries narrows those lists as the search text
 * changes. The adapter is given this activity as its click listener, so a tap reaches
 * onCountryClick. That method requests the dialog behind an interstitial and fills its views by
 * scanning each array for the tapped name.
 */
package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.Activities;

import app.resources.StringRes;
import app.resources.ResourceIds;
import app.resources.DrawableRes;
import app.resources.LayoutRes;

import app.databinding.ListAdScreenBinding;

import app.ads.AdCallback2;

import ads.InterstitialAdManager;
import ads.NativeAdLoader;

import app.landmarks.ContinentList;

import app.timezone.ui.FlagListAdapter;

import app.model.ContinentItem;

import listeners.CountryClickListener;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils.AppPreferences;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class CountryInfoActivity extends BaseActivity implements CountryClickListener {

    ListAdScreenBinding binding;
    EditText searchBox;
    FirebaseAnalytics analytics;
    Context context;
    Dialog infoDialog;
    FlagListAdapter adapter;
    /**
     * Holds ContinentItem entries; selectedIndex points into this list and the navigation buttons
     * move through it.
     */
    List continents;
    RecyclerView countryList;
    /**
     * Parallel to allNames: the same countries in the same order, with spaces replaced by
     * underscores; these are used as flag file names.
     */
    List filteredNames;
    ArrayList allNames;
    JSONArray continentsJson, capitalsJson,coordinatesJson;
    JSONArray countryNamesJson,abbreviationsJson,callingCodesJson,currencyNamesJson,currencyCodesJson,independenceJson;
    JSONArray governmentJson,populationJson,dishesJson,temperaturesJson,regionsJson,isoJson;
    TextView nameText, abbreviationText,callingCodeText,independenceText,cityText,currencyNameText,currencyCodeText,governmentText,populationText,dishText,temperatureText,continentText,regionText,isoText;
    TextView infoText;
    ImageView flagImage;
    ImageView closeButton;
    CardView cardView;
    ImageView backButton;
    private final String dialogTag = "countryinfodialog";
    ImageView locateButton;
    /**
     * Coordinates of the last tapped country, kept as the strings found in the JSON; they stay
     * null until a tapped country has a coordinate entry.
     */
    String countryLat,countryLng;
    double lat,lng;
    ImageView prevButton,nextButton,continentIcon;
    TextView continentTitle;
    int selectedIndex = 0;





    /**
     * Any failure, such as a missing flag file, returns null, and setting a null drawable clears
     * the flag image instead of throwing.
     */
    private Drawable loadAssetDrawable(Context context, String assetFilePath) {
        try {
            try (InputStream inputStream = context.getAssets().open(assetFilePath)) {
                return Drawable.createFromStream(inputStream, null);
            }
        } catch (Exception e) {
            // Handle the exception (e.g., file not found in assets)
            return null;
        }
    }



    /**
     * Matching is case-insensitive and trims both sides. An empty query matches every entry. The
     * display list and the underscore list are filtered separately, in the same order, then handed
     * to the adapter together, which sorts them as pairs.
     */
    private void filterCountries(String input) {
        List matchingNames = new ArrayList<String>();
        List matchingFlagNames = new ArrayList<String>();
        // Display names are matched against the query as typed, after lowercasing and trimming.
        for(String country: (ArrayList<String>) allNames)
        {
            if (country.toLowerCase().trim().contains(input.toLowerCase().trim())) {
                matchingNames.add(country);
            }
        }
        // Underscore names are matched with spaces in the query turned into underscores, e.g.
        // "south af" becomes "south_af" and matches "South_Africa".
        for(Object country: filteredNames)
        {
            if (country.toString().toLowerCase().trim().contains(input.toLowerCase().trim().replace(" ", "_"))) {
                matchingFlagNames.add(country);
            }
        }
        adapter.updateLists(matchingNames,matchingFlagNames);
    }



    private void setupSearch() {
        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Not used
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Not used
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit filters again from the current continent's full lists, which filtering
                // never changes, so deleting characters widens the result again.
                filterCountries(s.toString());
            }
        });
    }

    public void showBanner(){

        NativeAdLoader.INSTANCE.loadAd(this,binding.adContainer,binding.adShimmer,getString(StringRes.native_ad_id) , AppPreferences.getCountryInfoScreenNative(this));

    }






    /**
     * Reads assets/countrydata/<name>.json into one UTF-8 string using a buffer sized by
     * available(); returns null if the asset can't be opened or read.
     */
    public String readAssetText(String fileName) {
        String text = null;
        try {
            InputStream is = getAssets().open("countrydata/"+fileName+".json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            text = new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return text;
    }


    /**
     * Rebuilds both name lists for the continent at selectedIndex and installs a new adapter;
     * because filterCountries reads these same lists, a search only ever covers the continent on
     * screen.
     */
    void showCountry(int selectedIndex){
        // Both lists are shared with the search filter and reused for every continent, so they
        // must be emptied before they are filled again.
        filteredNames.clear();
        allNames.clear();
        List<String> uniqueList2 = new ArrayList();
        // The previous button is hidden on the first index and the next button on the last, so
        // navigation can't be started past either end from the UI.
        if(selectedIndex==0){
            prevButton.setVisibility(View.GONE);
        }else {
            prevButton.setVisibility(View.VISIBLE);
        }

        if(selectedIndex==continents.size()-1){
            nextButton.setVisibility(View.GONE);
        }else {
            nextButton.setVisibility(View.VISIBLE);
        }

        // INVISIBLE rather than GONE keeps the icon's space in the layout, so the title doesn't
        // shift when switching to or from index 0.
        if(selectedIndex==0){
            continentIcon.setVisibility(View.INVISIBLE);
        }else {
            continentIcon.setVisibility(View.VISIBLE);
        }

        continentIcon.setImageDrawable(getResources().getDrawable(((ContinentItem)continents.get(selectedIndex)).getIconRes()));
        continentTitle.setText(((ContinentItem)continents.get(selectedIndex)).getName());
        // The first branch lists every country; the other keeps only entries whose "continent"
        // field equals the selected item's name, in JSON order.
        if(((ContinentItem)continents.get(selectedIndex)).getName()=="All Continents"){

            for (int i = 0; i < countryNamesJson.length(); i++) {
                try {
                    allNames.add(countryNamesJson.getJSONObject(i).getString("country"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // The underscore names are built from allNames index by index, so position i in both
            // lists refers to the same country.
            for(int i=0;i<allNames.size();i++) {
                filteredNames.add(allNames.get(i).toString().replace(" ","_"));
            }
        }else {
            for (int i = 0; i < countryNamesJson.length(); i++) {
                try {

                    if (countryNamesJson.getJSONObject(i).getString("continent").equals( ((ContinentItem)continents.get(selectedIndex)).getName())) {
                        allNames.add(countryNamesJson.getJSONObject(i).getString("country"));

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            for(int i=0;i<allNames.size();i++) {
                filteredNames.add(allNames.get(i).toString().replace(" ","_"));
            }


        }

        Log.d ("MyData",""+filteredNames);
        Log.d ("MyData",""+allNames);


        // Each call replaces the previous adapter; filterCountries calls updateLists on this
        // field, so it always acts on the current continent's adapter.
        adapter = new FlagListAdapter(this, allNames, filteredNames, this,false);
        countryList.setHasFixedSize(true);
        countryList.setLayoutManager(new LinearLayoutManager(this));
        countryList.setAdapter(adapter);
    }



    public void closeCountryInfoDialog(View view){
        infoDialog.dismiss();
    }

    /**
     * The dialog is shown only from the interstitial manager's dismissal callback, and only while
     * the activity is not finishing; the last argument is a stored preference handed to the
     * manager.
     */
    void showInfoDialog() {
        if(infoDialog != null) {
            if (!((Activity) context).isFinishing()){

                InterstitialAdManager.INSTANCE.showInterstitial(this,new AdCallback2(){
                    @Override
                    public void onAdDismissed() {
                        super.onAdDismissed();
                        infoDialog.show();
                    }
                }, AppPreferences.getCountryInfoItemsInterstitial(this));



            }

        }
    }

    /**
     * Passes the coordinate strings as string extras under "cLat"/"cLng"; before any match they
     * are null.
     */
    public void locateOnMap(View v){
        Intent i = new Intent(this, CountryOnMap.class);
        i.putExtra("cLat",countryLat);
        i.putExtra("cLng",countryLng);
        startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=ListAdScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        countryList = findViewById(ResourceIds.country_list);

        context=this;

        showBanner();

        setTitle("Country Info");

        // Read latitude and longitude from intent
        try
        {
            lat = getIntent().getDoubleExtra("mLat", 0.0);
            lng = getIntent().getDoubleExtra("mLng", 0.0);
        }catch (NumberFormatException e)
        {
            e.printStackTrace();
        }

        MainActivity.prepareContext(this);



        this.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        //Initialize Info dialog
        infoDialog = new Dialog(context, android.R.style.Theme_Light);
        infoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        infoDialog.setContentView(LayoutRes.country_info_dialog);

        //initialize text views of dialog
        nameText = infoDialog.findViewById(ResourceIds.country_name_text);
        abbreviationText=infoDialog.findViewById(ResourceIds.abbreviation_text);
        callingCodeText=infoDialog.findViewById(ResourceIds.calling_code_text);
        independenceText=infoDialog.findViewById(ResourceIds.independence_text);
        cityText=infoDialog.findViewById(ResourceIds.capital_text);
        currencyNameText=infoDialog.findViewById(ResourceIds.currency_name_text);
        currencyCodeText=infoDialog.findViewById(ResourceIds.currency_code_text);
        governmentText=infoDialog.findViewById(ResourceIds.government_text);
        populationText=infoDialog.findViewById(ResourceIds.population_text);
        dishText=infoDialog.findViewById(ResourceIds.dish_text);
        temperatureText=infoDialog.findViewById(ResourceIds.temperature_text);
        continentText=infoDialog.findViewById(ResourceIds.continent_text);
        regionText=infoDialog.findViewById(ResourceIds.region_text);
        isoText=infoDialog.findViewById(ResourceIds.iso_text);
        flagImage = infoDialog.findViewById(ResourceIds.flag_image);
        closeButton = infoDialog.findViewById(ResourceIds.back_button);
        cardView = infoDialog.findViewById(ResourceIds.info_card);
        infoText = infoDialog.findViewById(ResourceIds.info_text);
        // The same id is looked up in two view trees: closeButton in the dialog and backButton in
        // the activity layout, each with its own listener.
        backButton = findViewById(ResourceIds.back_button);
        searchBox = findViewById(ResourceIds.search_box);
        locateButton = infoDialog.findViewById(ResourceIds.locate_button);
        prevButton = findViewById(ResourceIds.previous_button);
        nextButton = findViewById(ResourceIds.next_button);
        continentIcon = findViewById(ResourceIds.continent_icon);
        continentTitle = findViewById(ResourceIds.continent_title);

        allNames = new ArrayList<String>();
        continents=new ArrayList();
        filteredNames = new ArrayList<String>();
        continents = new ContinentList().getContinents();

        cardView.setBackgroundResource(DrawableRes.info_drawable);

        // Every array is parsed once here, and onCountryClick scans them on each tap; a parse
        // failure is only logged, so the array that failed and every array after it stay null.
        try {
            countryNamesJson= new JSONArray(readAssetText("country_by_name"));
            capitalsJson = new JSONArray(readAssetText("country_by_capital_city"));
            abbreviationsJson = new JSONArray(readAssetText("country_by_abbrevation"));
            callingCodesJson = new JSONArray(readAssetText("country_by_calling_code"));
            currencyNamesJson = new JSONArray(readAssetText("country_by_currency_name"));
            currencyCodesJson = new JSONArray(readAssetText("country_by_currency_code"));
            independenceJson = new JSONArray(readAssetText("country_by_independence_date"));
            governmentJson = new JSONArray(readAssetText("country_by_governmenttype"));
            populationJson = new JSONArray(readAssetText("country_by_population"));
            dishesJson = new JSONArray(readAssetText("country_by_national_dish"));
            temperaturesJson = new JSONArray(readAssetText("country_by_yearly_averagetemperature"));
            continentsJson = new JSONArray(readAssetText("country_by_continent"));
            regionsJson = new JSONArray(readAssetText("country_by_region_in_world"));
            isoJson = new JSONArray(readAssetText("country_by_iso_numeric"));
            coordinatesJson = new JSONArray(readAssetText("coutry_lat_lng"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        filteredNames=new ArrayList<String>();

        closeButton.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
                infoDialog.dismiss();
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Shows the continent at index 0 before the navigation listeners are attached.
        showCountry(selectedIndex);

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // showCountry hides this button on the last index, so taps only come while a next
                // continent exists.
                if(selectedIndex<continents.size()){
                    selectedIndex =selectedIndex+1;
                    showCountry(selectedIndex);
                }
            }
        });

        prevButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops at index 0, matching the hidden previous button there.
                if(selectedIndex>0){
                    selectedIndex =selectedIndex-1;
                    showCountry(selectedIndex);
                }
            }
        });


        // Keeps the keyboard hidden when the screen opens, so the search box does not pop it up at
        // once.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setupSearch();

        // Firebase Analytics
        analytics = FirebaseAnalytics.getInstance(this);

        Bundle bundle = new Bundle();
        bundle.putString("My_Activity","CountryInfo_Activity");
        analytics.logEvent("countryinfo_activity_event",bundle);

    }

    @Override
    protected void onDestroy() {
        // Dismissing the dialog before the activity is destroyed keeps its window from staying
        // attached to a dead activity.
        if (infoDialog != null && infoDialog.isShowing()) {
            infoDialog.dismiss();
        }
        super.onDestroy();
        Log.d("ActivityStat","Destroyed");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onCountryClick(String selectedItem, String flagName) {
        // Only requests the dialog; the views below are written on the same dialog instance
        // whenever the ad callback shows it.
        showInfoDialog();

        // The locate button is hidden for the names listed here and shown for every other country.
        if(selectedItem.equals("China") || selectedItem.equals("Cuba") || selectedItem.equals("Iran") || selectedItem.equals("North Korea")
                || selectedItem.equals("Myanmar") || selectedItem.equals("South Sudan") || selectedItem.equals("Sudan") || selectedItem.equals("Syria")
                || selectedItem.equals("Vietnam") || selectedItem.equals("Palestine")
        ){
            locateButton.setVisibility(View.GONE);
        }else {
            locateButton.setVisibility(View.VISIBLE);
        }



        nameText.setText(selectedItem);

        //getting capital
        for (int i = 0; i < capitalsJson.length(); i++) {
            try {
                if(capitalsJson.getJSONObject(i).getString("country").equals(selectedItem)) {
                    cityText.setText(capitalsJson.getJSONObject(i).getString("city"));
                    break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        //getting country info
        for (int i = 0; i < countryNamesJson.length(); i++) {
            try {
                if(countryNamesJson.getJSONObject(i).getString("country").equals(selectedItem)) {
                    infoText.setText(countryNamesJson.getJSONObject(i).getString("info"));
                    break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        //getting abbreviation
        for (int i = 0; i < abbreviationsJson.length(); i++) {
            try {
                if(abbreviationsJson.getJSONObject(i).getString("country").equals(selectedItem)) {
                    abbreviationText.setText(abbreviationsJson.getJSONObject(i).getString("abbreviation"));
                    break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        //population
        for (int i = 0; i < populationJson.length(); i++) {
            try {
                if(populationJson.getJSONObject(i).getString("country").equals(selectedItem)) {
                    populationText.setText(populationJson.getJSONObject(i).getString("population"));
                    break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }



        //getting calling code
        for (int i = 0; i < callingCodesJson.length(); i++) {
            try {
                if(callingCodesJson.getJSONObject(i).getString("country").equals(selectedItem)) {
                    // The stored code has no sign, so one is added, e.g. "44" is shown as "+44".
                    callingCodeText.setText("+"+callingCodesJson.getJSONObject(i).getString("calling_code"));
                    break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        //getting currency name
        for (int i = 0; i < currencyNamesJson.length(); i++) {
            try {
                if(currencyNamesJson.getJSONObject(i).getString("country").equals(selectedItem)) {
                    currencyNameText.setText(currencyNamesJson.getJSONObject(i).getString("currency_name"));
                    break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


        //getting currency code
        for (int i = 0; i < currencyCodesJson.length(); i++) {
            try {
                if(currencyCodesJson.getJSONObject(i).getString("country").equals(selectedItem)) {
                    currencyCodeText.setText(currencyCodesJson.getJSONObject(i).getString("currency_code"));
                    break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        //getting independence date
        for (int i = 0; i < independenceJson.length(); i++) {
            try {
                if(independenceJson.getJSONObject(i).getString("country").equals(selectedItem)) {
                    independenceText.setText(independenceJson.getJSONObject(i).getString("independence"));
                    break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


        for (int i = 0; i < governmentJson.length(); i++) {
            try {
                if(governmentJson.getJSONObject(i).getString("country").equals(selectedItem)) {
                    governmentText.setText(governmentJson.getJSONObject(i).getString("government"));
                    break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        for (int i = 0; i < dishesJson.length(); i++) {
            try {
                if(dishesJson.getJSONObject(i).getString("country").equals(selectedItem)) {
                    dishText.setText(dishesJson.getJSONObject(i).getString("dish"));
                    break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        for (int i = 0; i < temperaturesJson.length(); i++) {
            try {
                if(temperaturesJson.getJSONObject(i).getString("country").equals(selectedItem)) {
                    temperatureText.setText(temperaturesJson.getJSONObject(i).getString("temperature"));
                    break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        for (int i = 0; i < continentsJson.length(); i++) {
            try {
                if(continentsJson.getJSONObject(i).getString("country").equals(selectedItem)) {
                    continentText.setText(continentsJson.getJSONObject(i).getString("continent"));
                    break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        for (int i = 0; i < regionsJson.length(); i++) {
            try {
                if(regionsJson.getJSONObject(i).getString("country").equals(selectedItem)) {
                    regionText.setText(regionsJson.getJSONObject(i).getString("location"));
                    break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        for (int i = 0; i < isoJson.length(); i++) {
            try {
                if(isoJson.getJSONObject(i).getString("country").equals(selectedItem)) {
                    isoText.setText(isoJson.getJSONObject(i).getString("iso"));
                    break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


        // Coordinates are only read here and passed to locateOnMap; with no match, the previous
        // country's values remain.
        for (int i = 0; i < coordinatesJson.length(); i++) {
            try {
                if(coordinatesJson.getJSONObject(i).getString("country").equals(selectedItem)) {
                    countryLat = coordinatesJson.getJSONObject(i).getString("latitude");
                    countryLng = coordinatesJson.getJSONObject(i).getString("longitude");
                    break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // The flag path is built from the underscore name, e.g. "South_Africa" loads
        // country_flags/South_Africa.png; a missing file leaves the image empty.
        Drawable assetDrawable = loadAssetDrawable(context, "country_flags/" + flagName + ".png");
        flagImage.setImageDrawable(assetDrawable);


    }
}
