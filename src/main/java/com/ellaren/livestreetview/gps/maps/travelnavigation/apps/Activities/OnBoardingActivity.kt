/*
 * Runs an onboarding pager with three indicator images. On Skip, or on Next from the last page, it
 * marks the first launch as done and moves on to MainActivity. The pager's current item drives the
 * indicators through updateIndicators, which is called both from the Next button and from the
 * page-change listener. completeOnboarding shows an interstitial through InterstitialAdManager,
 * and navigation happens in that callback's dismissal handler. Banner and native ads are each
 * loaded once in onCreate.
 */
package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.Activities

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import ads.BannerAdManager
import ads.InterstitialAdManager
import ads.NativeAdLoader
import com.google.android.gms.ads.FullScreenContentCallback
import databinding.ActivityOnboardingBinding
import app.resources.DrawableRes
import app.resources.ResourceIds
import app.resources.StringRes
import app.timezone.ui.TravelPagerAdapter
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils.AppPreferences

class OnBoardingActivity : BaseActivity() {
    private lateinit var binding: ActivityOnboardingBinding
    private lateinit var viewPager: ViewPager
    private lateinit var indicator1: ImageView
    private lateinit var indicator2: ImageView
    private lateinit var indicator3: ImageView
    private lateinit var onboardingAdapter: TravelPagerAdapter


    /**
     * Maps a page index to the one selected indicator. Any position outside 0..2 leaves all three
     * images unchanged.
     */
    private fun updateIndicators(position: Int) {
        when (position) {
            0 -> {
                indicator1.setImageResource(DrawableRes.indicator_selected)
                indicator2.setImageResource(DrawableRes.indicator_unselected)
                indicator3.setImageResource(DrawableRes.indicator_unselected)
            }
            1 -> {
                indicator1.setImageResource(DrawableRes.indicator_unselected)
                indicator2.setImageResource(DrawableRes.indicator_selected)
                indicator3.setImageResource(DrawableRes.indicator_unselected)
            }
            2 -> {
                indicator1.setImageResource(DrawableRes.indicator_unselected)
                indicator2.setImageResource(DrawableRes.indicator_unselected)
                indicator3.setImageResource(DrawableRes.indicator_selected)
            }
        }
    }

    /**
     * The first-open preference is written before the interstitial is requested, so it is stored
     * no matter how the ad behaves. Whether the ad is enabled comes from a stored preference.
     */
    private fun completeOnboarding() {
        AppPreferences.setFirstTimeAppOpen(this, false)
        InterstitialAdManager.showInterstitial(this, object : FullScreenContentCallback(){
            // Navigation happens only inside onAdDismissedFullScreenContent(). MainActivity opens when
            // this callback fires.
            override fun onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent()
                val intent = Intent(this@OnBoardingActivity, MainActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)

                val yourCondition = true

                intent.putExtra("fromLanguage", yourCondition)

                startActivity(intent)
                // MainActivity is started first, and then this activity is finished so it is
                // removed.
                finish()
            }
        }, enabled = AppPreferences.getInterstitialOnboardingActive(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOnboardingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        viewPager = binding.viewPager
        indicator1 = binding.eclipse1
        indicator2 = binding.eclipse2
        indicator3 = binding.eclipse3

        // The adapter supplies the pages, and its count sets the last index that the Next button
        // checks.
        onboardingAdapter = TravelPagerAdapter(this, supportFragmentManager)
        viewPager.adapter = onboardingAdapter
        BannerAdManager.loadBanner(context = this, adPlaceHolder = binding.bannerAdPlaceHolder, true)

        val skipButton = findViewById<TextView>(ResourceIds.skip_button)
        skipButton.setOnClickListener {
            completeOnboarding()
        }

        val nextButton = findViewById<TextView>(ResourceIds.next_button)
        nextButton.setOnClickListener {
            // Next advances one page until the last index, count - 1, and on the last page it
            // completes onboarding instead. With 3 pages, taps on pages 0 and 1 advance, and a tap
            // on page 2 completes.
            if (viewPager.currentItem < onboardingAdapter.count - 1) {
                // The indicators are updated right here, and also from the scroll listener below.
                viewPager.currentItem += 1
                updateIndicators(viewPager.currentItem)
            } else {
                completeOnboarding()
            }
        }


        // Loads the native ad with the larger ad unit into the onboarding placeholder.
        NativeAdLoader.loadNativeAd(
            activity = this,
            nativeAdPlaceholder = binding.nativeAdPlaceholder,
            nativeAdTemplate = binding.nativeAd,
            adUnitId = getString(StringRes.native_ad_larger),
            isNativeActive = true
        )

        // onPageScrolled reports the index of the leftmost visible page, so during a swipe the
        // indicators follow that page. onPageSelected and onPageScrollStateChanged are not used.
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
                updateIndicators(position)
            }
            override fun onPageSelected(position: Int) {
            }
            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }
}
