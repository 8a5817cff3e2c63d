/*
 * Shows the fourth onboarding page, with a native ad section and a next button. A stored
 * preference decides whether the ad section is visible, while the ad itself comes from the
 * activity-scoped view model's ads map. The ad is rendered into the container, and the placeholder
 * and loading views are toggled by the outcome. Tapping next reports page 3 to the host activity
 * when it implements the listener.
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
import app.databinding.FragmentOnboarding4Binding as OnboardingBinding
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.onboarding.NativeAdsHelper
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.onboarding.OnboardingListener
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.onboarding.OnBoardingViewModel
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils.AppPreferences
import com.google.android.gms.ads.nativead.NativeAd

class OnboardingFragment4 : Fragment() {

    /**
     * Scoped to the host activity, so the ads map outlives this fragment's view.
     */
    private val viewModel: OnBoardingViewModel by activityViewModels()

    private var listener: OnboardingListener? = null
    private lateinit var binding: OnboardingBinding

    private fun bindNativeAd(ads: Map<Int, NativeAd?>) {
        // Only the entry under key 3 is used; a missing key and a null value both lead to the
        // placeholder branch.
        val nativeAd = ads[3]
        if (nativeAd != null) {
            NativeAdsHelper.populate(
                nativeAd,
                1,
                binding.adContainer,
                onAdLoaded = { onAdLoaded() },
                onAdFailed = { onAdFailed() }
            )
        } else {
            Log.d("OnboardingFragment1", "Ad failed to load from ViewModel")
            binding.adPlaceholder.visibility = View.VISIBLE
            binding.loadingView.visibility = View.GONE
        }
    }

    private fun onAdLoaded() {
        Log.d("OnboardingFragment1", "Native Ad Loaded Successfully")
        binding.adPlaceholder.visibility = View.GONE
        binding.loadingView.visibility = View.GONE
    }

    private fun onAdFailed() {
        Log.d("OnboardingFragment1", "Failed to display Native Ad")
        binding.adPlaceholder.visibility = View.VISIBLE
        binding.loadingView.visibility = View.GONE
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener stays null when the host does not implement it, and next clicks then do
        // nothing.
        if (context is OnboardingListener) {
            listener = context
        }
    }

    private fun onNextClicked(view: View) {
        listener?.onPageSelected(3)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = OnboardingBinding.inflate(inflater, container, false)

        // This preference only sets the ad section's visibility; the ads observer below is
        // registered either way.
        val ad4loadresult: Boolean = AppPreferences.getOnboardingFourthNative(requireActivity())
        if (ad4loadresult) {
            binding.adSection.visibility = View.VISIBLE
        } else {
            binding.adSection.visibility = View.GONE
        }

        // Bound to the view's lifecycle, so ads stop being delivered after onDestroyView.
        viewModel.ads.observe(viewLifecycleOwner) { ads ->
            bindNativeAd(ads) // Call function to bind ad
        }

        binding.nextButton.setOnClickListener { onNextClicked(it) }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so a detached fragment keeps no reference to the activity.
        listener = null
    }

}
