/*
 * Shows the live cameras of one category. It reads the category id and name from the launching
 * intent, queries Firestore for matching camera documents, lists them in a two-column grid and
 * plays the chosen camera's YouTube video. A modal loading dialog stays up until the query fails,
 * returns nothing, or the player reports ready. The player can be used only after
 * VideoPlayerListener.onReady stores it, and that listener also plays and saves the first
 * location.
 */
package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.liveCam.livecamera

import android.app.ProgressDialog
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import app.ui2.SelectableLocationAdapter
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.QuerySnapshot
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import app.databinding.YoutubeFragmentBinding
import app.location.LocationStorage

class LocationCatergoryDetailActivity : AppCompatActivity() {
    /**
     * Null until onReady stores it; onLocationSelected expects it to be set.
     */
    private var youTubePlayer: YouTubePlayer? = null
    private lateinit var adapter: SelectableLocationAdapter
    /**
     * Grid position of the playing location. -1 means none is playing, and onReady sets it to 0.
     */
    private var selectedPosition = -1
    private lateinit var binding: YoutubeFragmentBinding
    private var progressDialog: ProgressDialog? = null

    /**
     * The callback reads list[0], so it is added only for a category that has locations.
     */
    class VideoPlayerListener(
        private val activity: LocationCatergoryDetailActivity,
        private val list: MutableList<LocationLiveCamera>
    ) : AbstractYouTubePlayerListener() {
        /**
         * Runs when the player view is ready. It shows the first location's name and country,
         * saves that location, starts its video at 0 seconds, marks position 0 as current and
         * closes the loading dialog.
         */
        override fun onReady(youTubePlayer: YouTubePlayer) {
            activity.youTubePlayer = youTubePlayer
            activity.lifecycle.addObserver(activity.binding.youtubePlayerView)
            activity.binding.dividerView.isClickable = true
            activity.binding.dividerView.isFocusable = true
            activity.binding.authorText.text = list[0].location_name
            activity.binding.titleText.text = list[0].location_country_name

            LocationStorage.saveLocation(activity.applicationContext, list[0])

            youTubePlayer.loadVideo(list[0].location_video_url, 0f)
            activity.selectedPosition = 0

            activity.hideLoadingDialog()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = YoutubeFragmentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing id falls back to 0 and a missing name to an empty string, so the header and
        // query still run.
        val categoryId = intent.getIntExtra("location_category_id", 0)
        val categoryName = intent.getStringExtra("location_category_name") ?: ""
        intent.getStringExtra("location_category_icon")
        binding.durationText .text = categoryName
        Log.d("CategoryDetail", "" + categoryName)
        // Show a loading dialog
        showLoadingDialog("Please Wait...")

        // Load locations filtered by category ID
        loadLocations(categoryId)

        // Close button
        binding.closeImage.setOnClickListener{
            finish() }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
    }

    /**
     * Dismissing here keeps the dialog's window from outliving the activity.
     */
    override fun onDestroy() {
        progressDialog?.dismiss()
        progressDialog = null
        super.onDestroy()
    }


    private fun showLoadingDialog(message: String) {
        // Only one dialog is created, and later calls re-show it. It cannot be cancelled, so only
        // a load result or onDestroy hides it.
        if (progressDialog == null) {
            progressDialog = ProgressDialog.show(
                this,
                "Loading Live Camera Locations...",
                message
            )
            progressDialog!!.setCancelable(false) // Prevent cancellation by back press
        }
        progressDialog?.show()
    }

    /**
     * It checks isShowing first, so a call before the dialog exists or after it closes does
     * nothing.
     */
    private fun hideLoadingDialog() {
        if (progressDialog?.isShowing == true) {
            progressDialog?.dismiss()
        }
    }

    /**
     * Firestore answers asynchronously, so onCreate returns with the dialog still showing. On
     * success the snapshot goes to onLocationsLoaded; on failure the error is logged, the dialog
     * closes and the grid stays empty.
     */
    private fun loadLocations(categoryId: Int) {
        val firestore = FirebaseFirestore.getInstance()
        firestore.collection("location_live_cameras")
            .whereEqualTo("location_category_id",categoryId).get()
            .addOnSuccessListener { querySnapshot ->
                onLocationsLoaded(querySnapshot)
            }
            .addOnFailureListener {
                Log.e("Firestore", "Error fetching locations", it)
                hideLoadingDialog()
            }
    }

    /**
     * Builds one LocationLiveCamera per document, in query order. Missing fields become 0, 0.0 or
     * an empty string, and getLong values are narrowed with toInt.
     */
    private fun onLocationsLoaded(querySnapshot: QuerySnapshot) {
        val locations = mutableListOf<LocationLiveCamera>()
        for (doc in querySnapshot) {
            val location = LocationLiveCamera(
                location_id = doc.getLong("location_id")?.toInt() ?: 0,
                location_category_id = doc.getLong("location_category_id")?.toInt() ?: 0,
                location_icon = doc.getString("location_icon").orEmpty(),
                location_lat = doc.getDouble("location_lat") ?: 0.0,
                location_lng = doc.getDouble("location_lng") ?: 0.0,
                location_name = doc.getString("location_name").orEmpty(),
                location_country_name = doc.getString("location_country_name").orEmpty(),
                location_country_icon = doc.getString("location_country_icon").orEmpty(),
                location_category = doc.getString("location_category").orEmpty(),
                location_category_icon = doc.getString("location_category_icon").orEmpty(),
                location_video_url = doc.getString("location_video_url").orEmpty(),
            )
            locations.add(location)

        }

        // Taps reach onLocationSelected with the item and its adapter position.
        adapter = SelectableLocationAdapter(locations) { location, position ->
            onLocationSelected(location, position)

        }
        // Two columns, so five locations fill three rows and the last row holds one item.
        binding.recyclerView.layoutManager = GridLayoutManager(this, 2)
        binding.recyclerView.adapter = adapter
        Log.d("LocationsList", "Found ${locations.size} locations")
        lifecycle.addObserver(binding.youtubePlayerView)
        binding.dividerView.isClickable = true
        binding.dividerView.isFocusable = true
        // An empty category shows no list and plays nothing.
        if (locations.isEmpty()) return hideLoadingDialog()
        // Set the YouTube player listener
        binding.youtubePlayerView.addYouTubePlayerListener(VideoPlayerListener(this, locations))
    }

    /**
     * Ignores a tap on the current position, so tapping the first item right after onReady does
     * nothing. Tapping position 3 loads that video from the start, saves the location, updates
     * both texts and makes 3 current; a second tap on 3 is ignored.
     */
    private fun onLocationSelected(location: LocationLiveCamera, position: Int) {
        // Change video on item click
        if (position != selectedPosition) {
            youTubePlayer!!.loadVideo(location.location_video_url, 0f)
            selectedPosition = position
            LocationStorage.saveLocation(this, location)
            binding.authorText.text = location.location_name
            binding.titleText.text = location.location_country_name
        }

    }

}
