/*
 * Lists places in a RecyclerView, filters them by title as the user types, and opens
 * ShowingSatelliteViewsActivity with the chosen item's coordinates. setupList creates the adapter
 * that filterPlaces later refills, so it must run before setupSearch can deliver any text change.
 * The activity registers itself with the adapter as the ItemSelectListener, so item taps return
 * through onItemSelected, which parses the coordinates and calls openMap.
 */
package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.Activities;

import app.resources.LayoutRes;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.SearchListBinding;
import app.landmarks.PlaceList;
import app.timezone.ui.AdListAdapter;

import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils.AnalyticsLogger;

import app.model.ListItem;
import model.SatelliteViewRepository;

import listeners.ItemSelectListener;

import java.util.ArrayList;
import java.util.List;

public class FamousSatelliteViewsActivity extends BaseActivity implements ItemSelectListener {
    Context context;
    SearchListBinding binding;
    AdListAdapter adapter;
    SatelliteViewRepository repository;



    /**
     * Passes the coordinates as double extras under the keys lat and lng, so the receiving screen
     * must read them with the same keys and type.
     */
    private void openMap(double latitude, double longitude){
        Intent intent = new Intent(this, ShowingSatelliteViewsActivity.class);
        intent.putExtra("lat",latitude);
        intent.putExtra("lng",longitude);
        startActivity(intent);
    }

    private void setupList(){
        PlaceList placeList = new PlaceList();
        // The activity is passed both as the context and as the selection listener, so taps on
        // items call back into onItemSelected.
        adapter = new AdListAdapter(placeList.getPlaces(this),this, false,this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
    }


    /**
     * Rebuilds the full list from a new PlaceList on every call and keeps the items whose
     * lower-cased, trimmed title contains the lower-cased, trimmed query. For example, the query "
     * ab " becomes "ab" and keeps a title "Xab". An empty or all-space query keeps every item.
     */
    private void filterPlaces(String query) {
        List<ListItem> filteredList = new ArrayList<>();
        PlaceList placeList = new PlaceList();
        for (ListItem place : placeList.getPlaces(this)) {
            if (place.getTitle().toLowerCase().trim().contains(query.toLowerCase().trim())) {
                filteredList.add(place);
            }
        }
        adapter.replaceItems(filteredList);
    }
    private void setupSearch() {
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {}
            @Override
            public void afterTextChanged(Editable editable) {
                // Filters after every edit, so each keystroke scans the whole place list again.
                filterPlaces(editable.toString());
            }
        });
    }




    @Override
    public void onItemSelected(String latitude, String longitude, int viewType) {
        double lat, lng;

        lat = Double.parseDouble(latitude);
        lng = Double.parseDouble(longitude);
        openMap(lat,lng);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutRes.search_list);
        context = this;
        repository = new SatelliteViewRepository();

        // This button closes the screen rather than clearing the search text.
        binding.clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setupList();
        setupSearch();

        AnalyticsLogger.getInstance().logEvent(this,"FamousSatelliteViewsActivity","FamousSatelliteViewsEvent");


    }


}
