/*
 * Plays one live camera's video full screen. In onCreate it rebuilds a LocationLiveCamera from
 * intent extras, passes that record to LocationStorage.saveLocation, and keeps the video id in
 * videoIdYoutube. The YouTube player view is bound to this activity's lifecycle. Once the player
 * reports ready, the listener loads that id from the start.
 */
package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.liveCam.livecamera

import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener

import app.databinding.ActivityLocationLiveViewVideoBinding as LocationLiveViewVideoBinding

import app.location.LocationStorage

class LocationLiveViewVideoActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before the player listener is registered, so onReady finds it
     * initialized.
     */
    lateinit var videoIdYoutube: String
    private lateinit var binding: LocationLiveViewVideoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Hide the system bars in sticky immersive mode
        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN)


        binding = LocationLiveViewVideoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Retrieve data from the intent and create a LocationLiveCamera object
        val intent = intent
        // Each missing extra falls back to the same zero or empty default that LocationLiveCamera
        // uses, so launching without extras yields an all-default record.
        val locationId = intent.getIntExtra("location_id", 0)
        val locationCategoryId = intent.getIntExtra("location_category_id",0)
        val locationIcon = intent.getStringExtra("location_icon") ?: ""
        val locationLat = intent.getDoubleExtra("location_lat",0.0)
        val locationLng = intent.getDoubleExtra("location_lng",0.0)
        val locationName = intent.getStringExtra("location_name") ?: ""
        val locationCountryName = intent.getStringExtra("location_country_name") ?: ""
        val locationCountryIcon = intent.getStringExtra("location_country_icon") ?: ""
        val locationCategory = intent.getStringExtra("location_category") ?: ""
        val locationCategoryIcon = intent.getStringExtra("location_category_icon") ?: ""
        // Kept nullable so that a missing extra can be told apart from a present one when the
        // video id is chosen.
        val locationVideoUrlString = intent.getStringExtra("location_video_url")

        val selectedLocationLiveCamera = LocationLiveCamera(
            location_id = locationId,
            location_category_id = locationCategoryId,
            location_icon = locationIcon,
            location_lat = locationLat,
            location_lng = locationLng,
            location_name = locationName,
            location_country_name = locationCountryName,
            location_country_icon = locationCountryIcon,
            location_category = locationCategory,
            location_category_icon = locationCategoryIcon,
            location_video_url = locationVideoUrlString ?: ""
        )

        // Only a missing extra selects the fixed default id. An extra that is present but empty,
        // as MapFragment sends for a camera without a stored URL, is passed to the player
        // unchanged.
        videoIdYoutube = locationVideoUrlString ?: "1EiC9bvVGnk"
        LocationStorage.saveLocation(this, selectedLocationLiveCamera)

        // Registering the player view as an observer lets it react to this activity's lifecycle
        // events.
        lifecycle.addObserver(binding.youtubePlayerView)

        // Make the overlay consume user input
        binding.overlay.isClickable = true
        binding.overlay.isFocusable = true

        binding.youtubePlayerView.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                // The stored value is used directly as the video id, and playback starts at 0
                // seconds.
                youTubePlayer.loadVideo(videoIdYoutube, 0F)
            }
        })

    }
}
