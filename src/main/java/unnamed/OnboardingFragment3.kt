/*
 * Shows an onboarding page that reads the native ad stored under key 2 from an ads map in a view
 * model shared with the host activity. onCreateView inflates the layout into a lateinit binding
 * and then registers an observer on the ads, so binding is assigned before any emission reaches
 * showNativeAd. A present ad goes to NativeAdsHelper with callbacks that hide the loading view and
 * set the placeholder's visibility. A missing ad shows the placeholder directly. The skip button
 * reports page index 2 to a host that implements OnboardingListener.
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
import app.databinding.FragmentOnboarding3Binding as OnboardingFragment3Binding
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.onboarding.NativeAdsHelper
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.onboarding.OnBoardingViewModel
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.onboarding.OnboardingListener
import com.google.android.gms.ads.nativead.NativeAd

class OnboardingFragment3 : Fragment() {
    private val viewModel: OnBoardingViewModel by activityViewModels()
    /**
     * Reading this before onCreateView assigns it throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: OnboardingFragment3Binding

    private var listener: OnboardingListener? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnboardingListener) {
            listener = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = OnboardingFragment3Binding.inflate(inflater, container, false)


        // Load ads via ViewModel
        viewModel.ads.observe(viewLifecycleOwner) { ads ->
            showNativeAd(ads)

        }

        binding.skipButton.setOnClickListener {
            onSkipClicked(it)
        }

        return binding.root
    }

    private fun onSkipClicked(view: View) {
        // Sends 2 where OnboardingFragment2 sends 1; with a null listener this does nothing.
        listener?.onPageSelected(2)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    private fun showNativeAd(ads: Map<Int, NativeAd?>) {
        val nativeAd = ads[2]
        if (nativeAd != null) {
            NativeAdsHelper.populate(
                nativeAd,
                2,
                binding.adContainer,
                { onNativeAdLoaded() },
                { onNativeAdFailed() })
        } else {
            Log.d("OnboardingFragment3", "Ad failed to load from ViewModel")
            binding.adPlaceholder.visibility = View.VISIBLE
            binding.adLoadingView.visibility = View.GONE
        }
    }

    private fun onNativeAdLoaded() {
        Log.d("OnboardingFragment3", "Native Ad Loaded Successfully")
        binding.adPlaceholder.visibility = View.GONE
        binding.adLoadingView.visibility = View.GONE
    }

    private fun onNativeAdFailed() {
        Log.d("OnboardingFragment3", "Failed to display Native Ad")
        binding.adPlaceholder.visibility = View.VISIBLE
        binding.adLoadingView.visibility = View.GONE
    }
}
