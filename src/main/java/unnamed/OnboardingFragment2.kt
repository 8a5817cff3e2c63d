/*
 * Shows an onboarding page whose native ad slot is filled from an ads map held in a view model
 * shared with the host activity. onCreateView inflates the view and lets a stored preference
 * decide whether the ad layout is visible. It also registers an observer on the shared ads. Each
 * emission takes the entry under key 1 and either hands it to NativeAdsHelper with success and
 * failure callbacks or shows the placeholder. The skip button reports page index 1 to the host
 * activity when that activity implements OnboardingListener.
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
import app.databinding.FragmentOnboarding2Binding as OnboardingFragment2Binding
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.onboarding.NativeAdsHelper
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.onboarding.OnBoardingViewModel
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.onboarding.OnboardingListener
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils.AppPreferences
import com.google.android.gms.ads.nativead.NativeAd

class OnboardingFragment2 : Fragment() {

    /**
     * Scoped to the activity, so every fragment of that activity using this view model sees the
     * same ads map.
     */
    private val viewModel: OnBoardingViewModel by activityViewModels()

    private var binding: OnboardingFragment2Binding? = null
    /**
     * Throws when called before onCreateView or after onDestroyView, because binding is null then.
     */
    private fun requireBinding() = binding!!

    private var listener: OnboardingListener? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the listener leaves it null, and skip clicks then do
        // nothing.
        if (context is OnboardingListener) {
            listener = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = OnboardingFragment2Binding.inflate(inflater, container, false)

        // The observer below is registered even when this layout is hidden.
        if (AppPreferences.getOnboardingSecondNative(requireActivity())) {
            requireBinding().nativeAdLayout.visibility = View.VISIBLE
        } else {
            requireBinding().nativeAdLayout.visibility = View.GONE
        }

        // Load ads via ViewModel
        viewModel.ads.observe(viewLifecycleOwner) { ads -> showNativeAd(ads) }

        requireBinding().skipButton.setOnClickListener {
            onSkipClicked(it)
        }

        return requireBinding().root
    }

    private fun onSkipClicked(view: View) {
        listener?.onPageSelected(1)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not hold the destroyed view hierarchy; requireBinding
        // throws from here on.
        binding = null
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    private fun showNativeAd(ads: Map<Int, NativeAd?>) {
        // A missing key and a null value both lead to the placeholder branch.
        val nativeAd = ads[1]
        if (nativeAd != null) {
            NativeAdsHelper.populate(
                nativeAd,
                1,
                requireBinding().adContainer,
                {onNativeAdLoaded()},
                {onNativeAdFailed()},
                )
        } else {
            Log.d("OnboardingFragment1", "Ad failed to load from ViewModel")
            requireBinding().adPlaceholder.visibility = View.VISIBLE
            requireBinding().adLoadingView.visibility = View.GONE
        }
    }

    private fun onNativeAdLoaded() {
        Log.d("OnboardingFragment1", "Native Ad Loaded Successfully")
        requireBinding().adPlaceholder.visibility = View.GONE
        requireBinding().adLoadingView.visibility = View.GONE
    }

    private fun onNativeAdFailed() {
        Log.d("OnboardingFragment1", "Failed to display Native Ad")
        requireBinding().adPlaceholder.visibility = View.VISIBLE
        requireBinding().adLoadingView.visibility = View.GONE
    }
}
