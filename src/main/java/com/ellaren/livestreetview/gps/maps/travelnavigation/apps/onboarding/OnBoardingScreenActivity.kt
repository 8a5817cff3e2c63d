/*
 * Runs the onboarding pager. It starts native ad requests for the slots enabled in AppPreferences,
 * builds three or four pages depending on the third-native setting, and draws a row of dots that
 * tracks the selected page. Ad results are counted in local functions and handed to
 * OnBoardingViewModel as one map once every request has answered. Pages advance through the
 * OnboardingListener callback, and reaching position 3 shows an interstitial before opening
 * MainActivity.
 */
package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.onboarding

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import ads.InterstitialAdManager
import com.google.android.gms.ads.FullScreenContentCallback
import app.databinding.ActivityOnboardingKotlinBinding as OnboardingBinding2
import app.resources.StringRes
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.Activities.BaseActivity
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.Activities.MainActivity
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils.AppPreferences
import com.google.android.gms.ads.nativead.NativeAd
import unnamed.OnboardingFragment1
import unnamed.OnboardingFragment2
import unnamed.OnboardingFragment3
import unnamed.OnboardingFragment4

class OnBoardingScreenActivity : BaseActivity(), OnboardingListener {
    lateinit var binding: OnboardingBinding2
    private lateinit var onboardingAdapter: OnboardingPagerAdapter
    /**
     * Filled in onCreate before the adapter is built; buildDots sizes its dots from it, so it must
     * be set before the first buildDots call.
     */
    lateinit var fragments: ArrayList<Fragment>
    /**
     * viewModels() scopes it to this activity, so it outlives configuration changes.
     */
    private val viewModel: OnBoardingViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = OnboardingBinding2.inflate(layoutInflater)
        setContentView(binding.root)

        fragments = ArrayList()
        val nativeAdsHelper = NativeAdsHelper(this)
        // Keys are slot indexes 0 to 3, present only when the matching preference is on, and the
        // size is the number of answers the counter waits for. For example, with the first and
        // third slots enabled it holds keys 0 and 2, and the map is published after the second
        // answer.
        val adUnits = mutableMapOf<Int, String>()

        // Here the shared native frame follows only the first slot's setting.
        if(AppPreferences.getOnboardingFirstNative(this)) {
            adUnits[0] = applicationContext.getString(StringRes.onboarding_native_1)
            binding.nativeAdFrame.visibility = View.VISIBLE
        }else{
            binding.nativeAdFrame.visibility = View.GONE
        }
        if(AppPreferences.getOnboardingSecondNative(this)) {
            adUnits[1] = applicationContext.getString(StringRes.onboarding_native_2)
        }
        if(AppPreferences.getOnboardingThirdNative(this)) {
            adUnits[2] = applicationContext.getString(StringRes.onboarding_native_3)
        }
        if(AppPreferences.getOnboardingFourthNative(this)) {
            adUnits[3] = applicationContext.getString(StringRes.onboarding_native_4)
        }
        val ads = mutableMapOf<Int, NativeAd?>()
        // Both nested functions increment this one counter, so a failure counts toward completion
        // just like a load. If no slot is enabled, the loop sends nothing and publishAds is never
        // called.
        var adsLoadedCount = 0

        // Publishes the ads once every requested unit has either loaded or failed
        fun handleAdLoaded(index: Int, nativeAd: NativeAd){
            ads[index] = nativeAd
            adsLoadedCount++
            if (adsLoadedCount == adUnits.size) {
                viewModel.publishAds(ads)
            }
        }

        fun handleAdFailed(index: Int){
            Log.e("OnBoardingScreenActivity", "Ad failed to load for fragment index $index")
            // A failed slot is stored as an explicit null so the published map still has a key for
            // every requested slot.
            ads[index] = null
            adsLoadedCount++
            if (adsLoadedCount == adUnits.size) {
                viewModel.publishAds(ads)
            }
        }


        // The requests run in parallel and can answer in any order, which is why each callback
        // carries its index.
        for ((index, unitId) in adUnits) {
            nativeAdsHelper.loadAd(unitId, index, { loadedIndex, nativeAd ->
                handleAdLoaded(loadedIndex, nativeAd)
            }, { failedIndex ->
                handleAdFailed(failedIndex)

            })

        }

        // Without the third slot the third page is dropped, leaving three pages; the adapter and
        // the dots both follow fragments.size.
        if(AppPreferences.getOnboardingThirdNative(this)) {
            fragments.add(OnboardingFragment1())
            fragments.add(OnboardingFragment2())
            fragments.add(OnboardingFragment3())
            fragments.add(OnboardingFragment4())
        }else{
            fragments.add(OnboardingFragment1())
            fragments.add(OnboardingFragment2())
            fragments.add(OnboardingFragment4())
        }

        onboardingAdapter = OnboardingPagerAdapter(supportFragmentManager, fragments)
        binding.viewPager.adapter = onboardingAdapter

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // Position 2 hides the dots. Other positions show them and set the ad frame from the
            // first, second and fourth settings in turn, each overwriting the last, so the fourth
            // setting decides the final visibility. The writes to adUnits here come after the
            // requests were started and start no new loads.
            override fun onPageSelected(position: Int) {
                buildDots(position)
                if (position == 2) {
                    binding.dotsLayout.visibility = View.INVISIBLE
                } else {
                    binding.dotsLayout.visibility = View.VISIBLE
                    if(AppPreferences.getOnboardingFirstNative(this@OnBoardingScreenActivity)) {
                        binding.nativeAdFrame.visibility = View.VISIBLE
                    }else{
                        binding.nativeAdFrame.visibility = View.GONE
                    }
                    if(AppPreferences.getOnboardingSecondNative(this@OnBoardingScreenActivity)) {
                        adUnits[1] = applicationContext.getString(StringRes.onboarding_native_2)
                        binding.nativeAdFrame.visibility = View.VISIBLE
                    }else{
                        binding.nativeAdFrame.visibility = View.GONE
                    }
                    if(AppPreferences.getOnboardingFourthNative(this@OnBoardingScreenActivity)) {
                        adUnits[3] = applicationContext.getString(StringRes.onboarding_native_4)
                        binding.nativeAdFrame.visibility = View.VISIBLE
                    }else{
                        binding.nativeAdFrame.visibility = View.GONE
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })
        // Draws the initial dots, since the pager does not report a selection for the first page.
        buildDots(0)
    }
    /**
     * Called through OnboardingListener, not by the pager listener above. It moves one page
     * forward unless position is the last index: with four pages count - 1 is 3, so positions 0 to
     * 2 advance. Position 3 ends onboarding whatever the page count.
     */
    override fun onPageSelected(position: Int) {
        Log.i("currentPos", "pos : $position")
        if (position < onboardingAdapter.count - 1) {
            binding.viewPager.currentItem = position + 1
        }
        if (position == 3) {
            // As in OnBoardingActivity, finishing onboarding ends the first run.
            AppPreferences.setFirstTimeAppOpen(this, false)
            InterstitialAdManager.showInterstitial(this, object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent()
                    // MainActivity opens only from the dismissal callback, so navigation waits
                    // until the interstitial is closed.
                    val intent = Intent(this@OnBoardingScreenActivity, MainActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    intent.putExtra("fromLanguage", true)
                    startActivity(intent)
                    finish()
                }
            },AppPreferences.getCountryInfoItemsInterstitial(this))

        }
    }
    /**
     * Records the first time the window gains focus; later focus changes leave the flag set.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus && !focusHandled) {
            focusHandled = true
        }
    }
    private var focusHandled = false
    /**
     * Rebuilds every dot on each call instead of recoloring: one bullet per fragment in the light
     * color, then the one at position in the accent color. position must be below fragments.size.
     */
    private fun buildDots(position: Int) {
        val TextViewArray = arrayOfNulls<TextView>(fragments.size)
        binding.dotsLayout.removeAllViews()

        for (i in TextViewArray.indices) {
            TextViewArray[i] = TextView(this).apply {
                text = Html.fromHtml("&#8226;")
                textSize = 35f
                setTextColor(Color.parseColor("#e1e1e1"))
            }
            binding.dotsLayout.addView(TextViewArray[i])
        }

        // Skips highlighting when there are no fragments, where indexing position would fail.
        if (TextViewArray.isNotEmpty()) {
            TextViewArray[position]?.setTextColor(Color.parseColor("#AB4BFF"))
        }
    }
}
