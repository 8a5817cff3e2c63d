/*
 * Stores privacy-policy acceptance in AppPreferences from either of two buttons and then replaces
 * itself with OnBoardingActivity. It also loads a native ad and opens the policy link in an
 * external app.
 */
package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.Activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import ads.NativeAdLoader
import databinding.ActivityPrivacyPolicyBinding
import app.resources.StringRes
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils.AnalyticsLogger
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils.AppPreferences

/**
 * Presents the application privacy policy. Accepting it opens the
 * onboarding flow.
 */
@Suppress("DEPRECATION")
class PrivacyPolicyActivity : BaseActivity() {
    private lateinit var binding: ActivityPrivacyPolicyBinding
    /**
     * Fills the placeholder with a native ad, using the privacy-policy ad unit string.
     */
    private fun setupNativeAd() {
       NativeAdLoader.loadNativeAd(
           this,
           binding.adPlaceHolder,
           binding.nativeAdTemplate,
           getString(StringRes.privacy_policy_native),
           true
       )
    }
    /**
     * Continue stores the acceptance, starts onboarding, finishes this activity and then logs an
     * analytics event. The agree button set up in onCreate does the same steps without the event.
     */
    private fun setupListeners() {
        binding.continueButton.setOnClickListener {
            AppPreferences.setIsPrivacyPolicyAccepted(this, true)
            startActivity(Intent(this, OnBoardingActivity::class.java))
            finish()
            AnalyticsLogger.getInstance().logEvent(this, "PrivacyPolicyActivity", "PrivacyPolicyEvent")
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPrivacyPolicyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupNativeAd()
        setupListeners()
        binding.agreeButton.setOnClickListener {
            AppPreferences.setIsPrivacyPolicyAccepted(this, true)
            startActivity(Intent(this, OnBoardingActivity::class.java))
            finish()
        }
        binding.privacyLink.setOnClickListener {
            val url = "http://policy.example/privacy.html"
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            // resolveActivity checks that some app can handle the view intent. Without one,
            // startActivity would throw ActivityNotFoundException, so a toast is shown instead.
            if (intent.resolveActivity(packageManager) != null) {
                startActivity(intent)
            } else {
                Toast.makeText(this, "No browser found to open the link", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
