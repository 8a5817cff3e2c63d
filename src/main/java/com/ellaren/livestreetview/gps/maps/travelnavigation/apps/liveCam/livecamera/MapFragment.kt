/*
 * Shows live cameras as markers on a Google map and opens the video screen for the one the user
 * picks. onViewCreated asks the child SupportMapFragment for the map. onMapReady stores the map
 * and starts a one-shot Firestore read; on success this adds markers, records which camera each
 * marker id belongs to, and installs the marker click handler. A marker tap fills and reveals the
 * card and remembers the camera in selectedCamera. A tap on the card then forwards that camera to
 * LocationLiveViewVideoActivity as intent extras. The map must be assigned before any result
 * handler runs, which holds because loading starts only from onMapReady.
 */
package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.liveCam.livecamera

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.firebase.firestore.FirebaseFirestore

import app.databinding.CardGridItemBinding

import app.resources.ResourceIds
import app.resources.StringRes

class MapFragment : Fragment(), OnMapReadyCallback {
    private lateinit var googleMap: GoogleMap
    private var _binding: CardGridItemBinding? = null
    /**
     * Throws when read before onCreateView or after onDestroyView, because it force-unwraps
     * _binding.
     */
    private val binding get() = _binding!!
    /**
     * Maps each marker id string returned by addMarker to its camera, so a tapped marker can be
     * resolved back to its record.
     */
    private val cameraByMarkerId = mutableMapOf<String, LocationLiveCamera>()
    /**
     * Null until a marker is tapped; the card that reads it stays hidden until then.
     */
    private var selectedCamera: LocationLiveCamera? = null
    private fun openVideoActivity(view: View) {
        // With no camera selected, the tap does nothing.
        selectedCamera?.let { data ->
            val videoActivity = Intent(requireContext(), LocationLiveViewVideoActivity::class.java)
            // These keys must match the ones LocationLiveViewVideoActivity reads. The video URL
            // extra is always put, so an empty stored URL reaches that screen as an empty string
            // rather than a missing extra.
            videoActivity.putExtra("location_id", data.location_id)
            videoActivity.putExtra("location_category_id", data.location_category_id)
            videoActivity.putExtra("location_icon", data.location_icon)
            videoActivity.putExtra("location_lat", data.location_lat)
            videoActivity.putExtra("location_lng", data.location_lng)
            videoActivity.putExtra("location_name", data.location_name)
            videoActivity.putExtra("location_country_name", data.location_country_name)
            videoActivity.putExtra("location_country_icon", data.location_country_icon)
            videoActivity.putExtra("location_category", data.location_category)
            videoActivity.putExtra("location_category_icon", data.location_category_icon)
            videoActivity.putExtra("location_video_url", data.location_video_url)
            startActivity(videoActivity)
        }
    }
    private fun onCamerasLoaded(cameras: List<LocationLiveCamera>) {
        for (cam in cameras) {
            val latLng = LatLng(cam.location_lat, cam.location_lng)
            // addMarker may return null; such a camera gets no entry in the lookup map.
            val marker = googleMap.addMarker(
                    MarkerOptions()
                            .position(latLng)
                            .title(cam.location_name)
            )
            marker?.let { cameraByMarkerId[it.id] = cam }
        }

        // Move camera to first location
        cameras.firstOrNull()?.let {
            val firstLatLng = LatLng(it.location_lat, it.location_lng)
            // Centers on the first camera at zoom 4. An empty list leaves the map where it was but
            // still installs the click handler.
            googleMap.moveCamera(
                CameraUpdateFactory.newLatLngZoom(firstLatLng, 4f)
            )
        }
        setMarkerClickListener()
    }

    private fun onCamerasLoadFailed(e: Exception) {
        // Reads _binding directly, so a failure that arrives after the view is destroyed skips the
        // card instead of throwing.
        _binding?.primaryCard?.visibility = View.GONE
        Log.e("fragmentDataInfo", "Error: ${e.message}")
    }

    private fun setMarkerClickListener() {
        // A marker without a lookup entry leaves the card unchanged, and the click still counts as
        // handled.
        googleMap.setOnMarkerClickListener { marker ->
            cameraByMarkerId[marker.id]?.let { camera ->
                binding.primaryCard.visibility = View.VISIBLE
                selectedCamera = camera
                binding.titleText.text = camera.location_country_name
                binding.subtitleText.text = camera.location_name
                Glide.with(requireContext()).load(camera.location_icon)
                    .into(binding.imageThree)
                Glide.with(requireContext()).load(camera.location_country_icon)
                    .into(binding.imageTwo)
            }
            true // True = we handled the click, False = allow default behavior
        }
    }

    private fun loadCameras(
        onSuccess: (List<LocationLiveCamera>) -> Unit,
        onFailure: (Exception) -> Unit
    ) {
        // Reads the whole collection once and maps each document field by field, with a missing
        // field taking its default. For example, a document with location_id 12 but no
        // location_lat gives id 12 and latitude 0.0.
        FirebaseFirestore.getInstance()
            .collection("location_live_cameras")
            .get()
            .addOnSuccessListener { result ->
                val list = mutableListOf<LocationLiveCamera>()
                for (document in result) {
                    try {
                        list.add(LocationLiveCamera(
                            location_id = document.getLong("location_id")?.toInt() ?: 0,
                            location_category_id = document.getLong("location_category_id")?.toInt() ?: 0,
                            location_icon = document.getString("location_icon") ?: "",
                            location_lat = document.getDouble("location_lat") ?: 0.0,
                            location_lng = document.getDouble("location_lng") ?: 0.0,
                            location_name = document.getString("location_name") ?: "",
                            location_country_name = document.getString("location_country_name") ?: "",
                            location_country_icon = document.getString("location_country_icon") ?: "",
                            location_category = document.getString("location_category") ?: "",
                            location_category_icon = document.getString("location_category_icon") ?: "",
                            location_video_url = document.getString("location_video_url") ?: ""
                        ))
                    } catch (ex: Exception) {
                        // A document whose mapping throws is logged and skipped, so the list
                        // passed on can be shorter than the query result.
                        Log.e(
                            "FirestoreManualMapping",
                            "Mapping error: ${ex.message}"
                        )
                    }
                }

                onSuccess(list)

            }.addOnFailureListener { e -> onFailure(e) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = CardGridItemBinding.inflate(inflater, container, false)
        // Hidden until a marker tap fills it with a camera's details.
        binding.primaryCard.visibility = View.GONE
        binding.primaryCard.setOnClickListener { view -> openVideoActivity(view) }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null // Set binding to null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Access the map fragment
        val mapFragment = childFragmentManager.findFragmentById(ResourceIds.mapFragment) as SupportMapFragment
        // Registers this fragment to receive onMapReady once the map is available.
        mapFragment.getMapAsync(this)

        // Update the ActionBar for this fragment
        val appCompatActivity = requireActivity() as AppCompatActivity
        val actionBar = appCompatActivity.supportActionBar
        actionBar?.let {
            it.show()
            it.setTitle(getString(StringRes.mapTitle))
        }
    }

    // Callback when the map is ready
    override fun onMapReady(map: GoogleMap) {
        googleMap = map

        loadCameras(
            onSuccess = { list ->
                onCamerasLoaded(list)
            },
            onFailure = { e ->
                onCamerasLoadFailed(e)
            }
        )
    }
}
