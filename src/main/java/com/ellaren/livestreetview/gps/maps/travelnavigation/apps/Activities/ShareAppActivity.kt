/*
 * Shows a share screen with a native ad: tapping the header copies the subtitle text to the
 * clipboard, tapping the footer opens a share chooser with a store link for this app, and the
 * close button ends the activity.
 */
package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.Activities

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import ads.NativeAdLoader
import app.databinding.AbstractToolbarAdBinding
import app.resources.StringRes
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils.AppPreferences

class ShareAppActivity : BaseActivity() {
    /**
     * Assigned in onCreate; both the click handlers and loadNativeAd read views from it.
     */
    lateinit var binding: AbstractToolbarAdBinding


    fun loadNativeAd() {
        NativeAdLoader.loadAd(
            this,
            binding.nativeAdPlaceholder,
            binding.nativeAd,
            getString(StringRes.shareAppNativeAdUnitId),
            AppPreferences.getShareAppScreenBanner(this)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            // When there is no action bar, the !! throws NullPointerException; it is caught and
            // ignored, so setup continues.
            supportActionBar!!.hide()
        } catch (e: NullPointerException) {
        }

        binding = AbstractToolbarAdBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.headerPanel.setOnClickListener {
            // Copies whatever text subtitleText currently shows, with the clip labelled "URL".
            val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            val clip =
                ClipData.newPlainText("URL", binding.subtitleText.text)
            clipboard.setPrimaryClip(clip)
            Toast.makeText(this, "URL Copied to Clip Board", Toast.LENGTH_SHORT).show()
        }
        binding.footerPanel.setOnClickListener {
            val share = Intent(Intent.ACTION_SEND)
            // The link is built from this app's own packageName, so it points to the installed
            // app's store page.
            val shareBody =
                "Hi,\nI am using this application for Maps,\nYou can download this application from the link given below:\nhttps://play.google.com/store/apps/details?id=$packageName"
            share.type = "text/plain"
            share.putExtra(Intent.EXTRA_SUBJECT, "Live Satellite View GPS Map")
            share.putExtra(Intent.EXTRA_TEXT, shareBody)
            startActivity(Intent.createChooser(share, " Share Using"))
        }
        binding.closeButton.setOnClickListener {
            finish()
        }
        // Called last because it reads binding views, which exist only after inflation.
        loadNativeAd()

    }

}
