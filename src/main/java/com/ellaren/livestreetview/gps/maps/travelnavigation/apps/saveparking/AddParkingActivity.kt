/*
 * Lets the user pick a parking spot by tapping the map and save it with a title, or, when started
 * with "lat"/"lng" extras, shows a saved spot with a straight line from the user's last known
 * location. onCreate reads the extras and requests the map, and onMapReady then picks the mode. In
 * pick mode, onMapClick stores parkingSpot, and the save dialog reads it to geocode an address,
 * insert a ParkingLocation through ParkingViewModel and open SavedParking.
 */
package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.saveparking

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.Geocoder
import android.location.Location
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.resources.LayoutRes
import app.resources.ResourceIds
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.Activities.BaseActivity
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.R
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import kotlinx.coroutines.launch
import java.util.Locale

class AddParkingActivity : BaseActivity(), OnMapReadyCallback {
    private lateinit var googleMap: GoogleMap
    private lateinit var viewModel: ParkingViewModel
    /**
     * Set only by onMapClick, so it stays null until the user taps the map.
     */
    private var parkingSpot: LatLng? = null

    private var initialLocation: LatLng? = null
    /**
     * Decides the mode in onMapReady, and is true only when the "lat" key is present.
     */
    private var hasLocationExtra = false
    private lateinit var fusedLocationProviderClient: FusedLocationProviderClient

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes.activity_add_parking)
        findViewById<TextView>(R.id.top_bar_title).setText(R.string.add_parking)
        findViewById<View>(R.id.top_bar_back).setOnClickListener { finish() }

        val mapFragment = supportFragmentManager.findFragmentById(ResourceIds.map) as SupportMapFragment
        mapFragment.getMapAsync(this)

        // Initialize Fused Location Provider Client
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)

        // Initialize ViewModel
        viewModel = ViewModelProvider(this).get(ParkingViewModel::class.java)

        hasLocationExtra = intent.hasExtra("lat")
        if (hasLocationExtra) {
            // A missing "lng" defaults to 0.0, so extras of lat=51.5 alone give LatLng(51.5, 0.0).
            initialLocation = LatLng(intent.getDoubleExtra("lat", 0.0), intent.getDoubleExtra("lng", 0.0))
        }

        findViewById<Button>(ResourceIds.btn_save_parking).setOnClickListener {
            showSaveDialog()
        }
    }

    private fun showSaveDialog() {
        val dialog = Dialog(this)
        dialog.setContentView(LayoutRes.dialog_save_parking)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )

        val titleInput: EditText = dialog.findViewById(ResourceIds.et_title)
        val cancelBtn: Button = dialog.findViewById(ResourceIds.btn_cancel)
        val saveBtn: Button = dialog.findViewById(ResourceIds.btn_save)

        cancelBtn.setOnClickListener {
            dialog.dismiss()
        }

        saveBtn.setOnClickListener {
            // An empty title is stored as it is.
            val title = titleInput.text.toString()
            // With no tapped spot, the click only dismisses the dialog, and nothing is saved.
            parkingSpot?.let { parking ->
                val address = getAddressFromLatLng(parking)
                val parkLocation = ParkingLocation(
                    latitude = parking.latitude,
                    longitude = parking.longitude,
                    address = address,
                    title = title
                )
                // Save using ViewModel
                lifecycleScope.launch {
                    viewModel.insert(parkLocation)
                }
                // Navigate to SavedParking
                val intent = Intent(this, SavedParking::class.java)
                startActivity(intent)
                finish()
            }
            // Also runs after the save path has called finish, which closes the dialog in both
            // cases.
            dialog.dismiss()
        }

        dialog.show()
    }

    // Handle user interaction with the map to select parking spot
    override fun onMapReady(map: GoogleMap) {
        googleMap = map
        map.uiSettings.isMyLocationButtonEnabled = true
        // Saved-spot mode sets no click listener, so the save button, made visible only in
        // onMapClick, never appears here.
        if (hasLocationExtra) {
            showSavedParkingLocation()
        } else {
            centerOnCurrentLocation()
            googleMap.setOnMapClickListener(::onMapClick)
        }
    }

    fun onMapClick(latLng: LatLng) {
                // Clearing first keeps at most one "Parking Spot" marker on the map.
                googleMap.clear()
                googleMap.addMarker(MarkerOptions().position(latLng).title("Parking Spot"))
                parkingSpot = latLng
                findViewById<Button>(ResourceIds.btn_save_parking).visibility = View.VISIBLE

    }

    private fun showSavedParkingLocation() {
        initialLocation?.let {
            centerOnCurrentLocation()
            // Either permission is enough to read the last location. Without both, only the
            // parking marker is drawn.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

                fusedLocationProviderClient.lastLocation.addOnSuccessListener { location: Location? ->
                    drawMarkerAndRoute(it, location)
                }
            } else drawMarkerAndRoute(it, null)
        }
    }

    private fun centerOnCurrentLocation() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Returns without enabling the my-location layer or moving the camera.
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 1)
            return
        }

        // Reached only when fine location permission is granted.
        googleMap.setMyLocationEnabled(true)

        fusedLocationProviderClient.lastLocation.addOnSuccessListener { location: Location? ->
            location?.let {
                val currentLatLng = LatLng(it.latitude, it.longitude)
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, 15f))
            }
        }
    }

    private fun drawMarkerAndRoute(parkingLatLng: LatLng, userLocation: Location?) {
        googleMap.addMarker(MarkerOptions().position(parkingLatLng).title("Your Parking"))
        // Without a user location only the parking marker is drawn, and the screen says why.
        if (userLocation == null) {
            // Centres on the parking spot itself because there is no user position to centre on.
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(parkingLatLng, 14f))
            Toast.makeText(this, R.string.parking_location_unknown, Toast.LENGTH_LONG).show()
        }
        userLocation?.let {
            val userLatLng = LatLng(it.latitude, it.longitude)

            // Draw line between user location and parking location
            googleMap.addPolyline(
                PolylineOptions()
                    .add(userLatLng, parkingLatLng)
                    .color(Color.BLUE)
                    .width(5f),
            )

            // Set zoom level to a fixed value
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(userLatLng, 14f)) // Set zoom level to 14
        }
    }



    /**
     * Lazy, so the Geocoder is created on the first save and uses the device locale of that
     * moment.
     */
    val geocoder by lazy { Geocoder(this, Locale.getDefault()) }

    private fun getAddressFromLatLng(latLng: LatLng): String {
        try {
            // Asks for at most one result and takes its first address line.
            val addresses = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1)
            return addresses?.firstOrNull()?.getAddressLine(0)
                ?: "${latLng.latitude}, ${latLng.longitude}"
        } catch (e: Exception) {
            return "${latLng.latitude}, ${latLng.longitude}"
        }
    }

    /**
     * System back always opens SavedParking, while the top bar back only finishes this screen.
     */
    override fun onBackPressed() {
        // Back to SavedParking, as after saving
        val intent = Intent(this, SavedParking::class.java )
        startActivity(intent)
        finish()
    }
}
