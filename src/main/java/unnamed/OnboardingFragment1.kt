/*
 * Shows one onboarding page that fills an ad container from a native ad shared through the
 * activity-scoped OnBoardingViewModel. onAttach keeps the host as OnboardingListener when it
 * implements that interface, and onDetach clears it. onCreateView inflates the binding, sets the
 * action layout's visibility from a stored preference, observes the ads map and wires the headline
 * click. Each emission runs showNativeAd, which either hands the ad to NativeAdsHelper with loaded
 * and failed callbacks or falls back to the placeholder.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.onboarding.NativeAdsHelper
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.onboarding.OnBoardingViewModel
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.onboarding.OnboardingListener
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils.AppPreferences
import com.google.android.gms.ads.nativead.NativeAd
import app.databinding.RelativeCardBinding

class OnboardingFragment1 : Fragment() {
    private lateinit var binding: RelativeCardBinding
    private val viewModel: OnBoardingViewModel by activityViewModels()
    private var listener: OnboardingListener? = null
    private fun showNativeAd(map: Map<Int, Any?>) {
        // Only key 0 is read: a missing key or a null value takes the fallback branch, and a
        // non-null value of another type throws ClassCastException.
        val nativeAd = map[0] as NativeAd?
        if (nativeAd != null) {
            NativeAdsHelper.populate(
                nativeAd,
                1,
                binding.adContainer,
                { onNativeAdLoaded() },
                { onNativeAdFailed() }
            )
        } else {
            Log.d("OnboardingFragment1", "Ad failed to load from ViewModel")
            // The CTA text is hidden on every path, whether the ad succeeds, fails to display or
            // is missing.
            binding.adPlaceholder.visibility = View.VISIBLE
            binding.ctaText.visibility = View.GONE
        }
    }

    private fun onNativeAdLoaded() {
        Log.d("OnboardingFragment1", "Native Ad Loaded Successfully")
        binding.adPlaceholder.visibility = View.GONE
        binding.ctaText.visibility = View.GONE
    }

    private fun onNativeAdFailed(){
        Log.d("OnboardingFragment1", "Failed to display Native Ad")
        binding.adPlaceholder.visibility = View.VISIBLE
        binding.ctaText.visibility = View.GONE
    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the host doesn't implement the interface, listener stays null and skip clicks do
        // nothing.
        if (context is OnboardingListener) {
            listener = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = RelativeCardBinding.inflate(inflater, container, false)

        val isFirstNative = AppPreferences.getOnboardingFirstNative(requireActivity())
        if (isFirstNative) {
            binding.actionLayout.visibility = View.VISIBLE
        } else {
            binding.actionLayout.visibility = View.GONE
        }

        // Tying the observer to viewLifecycleOwner means showNativeAd runs only while this
        // fragment's view exists.
        viewModel.ads.observe(viewLifecycleOwner) { ads -> showNativeAd(ads)
        }
        binding.headlineText.setOnClickListener { onSkipClicked(it) }
        return binding.root
    }

    private fun onSkipClicked(view: View) {
        // Always asks the host for page 0, whichever view was clicked.
        listener?.onPageSelected(0)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        // Drops the reference to the host so it isn't held after detaching.
        listener = null
    }
}
