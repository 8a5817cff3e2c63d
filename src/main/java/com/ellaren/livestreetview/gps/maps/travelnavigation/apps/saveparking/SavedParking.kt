/*
 * Lists saved parking spots from ParkingViewModel and shows bodyView when there are none. Tapping
 * a row reopens AddParkingActivity with that spot's "lat"/"lng", which puts it in saved-spot mode.
 * The action button opens it without extras to pick a new spot. A small native ad is loaded into
 * the binding's placeholder.
 */
package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.saveparking

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ads.NativeAdLoader
import app.databinding.AdNativeBinding
import app.resources.ResourceIds
import app.resources.StringRes
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.Activities.BaseActivity

class SavedParking : BaseActivity() {
    private lateinit var binding: AdNativeBinding
    private lateinit var parkingAdapter: ParkingAdapter
    lateinit var recyclerView: RecyclerView
    private lateinit var viewModel: ParkingViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = AdNativeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The ad loads once per creation, while the list is set up again on every resume.
        NativeAdLoader.load(this, binding.nativeSmallAdPlaceholder, binding.nativeAdSmall,getString(StringRes.native_ad_unit_id),true)

        binding.actionButton.setOnClickListener {
            val intent = Intent(this, AddParkingActivity::class.java)
            startActivity(intent)
            // Finishing here works with AddParkingActivity's back handling, which starts a new
            // SavedParking rather than returning to this one.
            finish()
        }
        binding.iconView.setOnClickListener {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()

        // Initialize ViewModel
        viewModel = ViewModelProvider(this).get(ParkingViewModel::class.java)

        // Handle list click: navigate to AddParkingActivity with location data
        parkingAdapter = ParkingAdapter(emptyList(),viewModel) { parkingLocation ->
            val intent = Intent(this, AddParkingActivity::class.java)
            // Only the coordinates are passed, so the title and address are not shown on the map
            // screen.
            intent.putExtra("lat", parkingLocation.latitude)
            intent.putExtra("lng", parkingLocation.longitude)
            startActivity(intent)
            finish()
        }
        // Initialize RecyclerView
        recyclerView = findViewById(ResourceIds.recycler_view)
        recyclerView.adapter = parkingAdapter
        recyclerView.layoutManager = LinearLayoutManager(this)
        // Observe parking locations from the database
        viewModel.allLocations.observe(this) { locations ->
            if (locations.size == 0) {
                // An empty list shows bodyView, and any rows hide it.
                binding.bodyView.visibility = View.VISIBLE
            } else {
                binding.bodyView.visibility = View.GONE
            }
            parkingAdapter.submitList(locations)
        }
    }

}
