/*
 * Shows the coordinates passed in by the launching intent together with a reverse-geocoded
 * address, and offers copy, share and detail actions on them. Geocoding runs on the IO dispatcher
 * inside the lifecycle scope, and its result or a fallback string is written into bodyText. The
 * copy and share-text panels read bodyText, so tapping them before the lookup ends uses whatever
 * text the layout already holds. The other panels pass the raw coordinates on, and a native ad is
 * requested once the listeners are set.
 */
package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.Activities

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.resources.StringRes
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils.AppPreferences
import app.databinding.AbstractAdScreenBinding
import ads.NativeAdLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale

class ShareLocationActivity : BaseActivity() {

    lateinit var binding: AbstractAdScreenBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            // When the activity has no action bar, the non-null assertion throws and the exception
            // is swallowed, so the screen still opens.
            supportActionBar!!.hide()
        } catch (e: NullPointerException) {
        }
        binding = AbstractAdScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Missing extras fall back to 0.0, so a launch without coordinates looks up the point 0,0.
        val mLatitude = intent.getDoubleExtra("LatitudeG", 0.0)
        val mLongitude = intent.getDoubleExtra("LongitudeG", 0.0)
        val geocoder = Geocoder(this, Locale.getDefault())

        lifecycleScope.launch {
            try {
                val locationText = withContext(Dispatchers.IO) {
                    // Only the first match is requested. If the call returns null, the cast throws
                    // and the catch below writes the fallback text, as it does for any other
                    // geocoder exception.
                    val addressList = geocoder.getFromLocation(mLatitude, mLongitude, 1) as List<Address>
                    if (addressList.isNotEmpty()) {
                        val address = addressList[0].getAddressLine(0)
                        "$address\nLatitude: $mLatitude\nLongitude: $mLongitude"
                    } else {
                        "My Address\nLatitude: $mLatitude\nLongitude: $mLongitude"
                    }
                }
                // lifecycleScope resumes on the main thread, so setting the view text here is
                // allowed. If the activity is destroyed first, the coroutine is cancelled and
                // nothing is written.
                binding.bodyText.text = locationText
            } catch (e: Exception) {
                binding.bodyText.text = "My Address\nLatitude: $mLatitude\nLongitude: $mLongitude"
            }
        }

        binding.panelOne.setOnClickListener {
            val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("Address", binding.bodyText.text)
            clipboard.setPrimaryClip(clip)
            Toast.makeText(this@ShareLocationActivity, "Your Address Copied to Clip Board", Toast.LENGTH_SHORT).show()
        }

        binding.panelThree.setOnClickListener {
            val shareIntent = Intent(Intent.ACTION_SEND)
            val shareText = binding.bodyText.text
            shareIntent.type = "text/plain"
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "My Address")
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareText)
            startActivity(Intent.createChooser(shareIntent, " Share Using"))
        }

        binding.panelFour.setOnClickListener {
            val shareIntent = Intent(Intent.ACTION_SEND)
            // For example, latitude 48.85 and longitude 2.35 produce q=48.85,2.35 in the shared
            // link.
            val latLngUrl = "http://maps.google.com/maps?q=$mLatitude,$mLongitude"
            shareIntent.type = "text/plain"
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "My Pin")
            shareIntent.putExtra(Intent.EXTRA_TEXT, latLngUrl)
            startActivity(Intent.createChooser(shareIntent, " Share Using"))
        }

        binding.panelFive.setOnClickListener {
            // Coordinates go out under the keys mLat and mLng, which differ from the LatitudeG and
            // LongitudeG keys this screen was started with.
            val remarksIntent = Intent(this@ShareLocationActivity, MyLocationDetailActivity::class.java)
                .putExtra("mLat", mLatitude)
                .putExtra("mLng", mLongitude)
            startActivity(remarksIntent)
        }

        binding.icon.setOnClickListener { finish() }

        loadNativeAd()
    }

    fun loadNativeAd() {
        NativeAdLoader.loadAd(
            this,
            binding.nativeSmallAdPlaceholder,
            binding.nativeAdSmall,
            getString(StringRes.native_ad_id),
            AppPreferences.getShareLocationScreenBanner(this)
        )
    }
}
