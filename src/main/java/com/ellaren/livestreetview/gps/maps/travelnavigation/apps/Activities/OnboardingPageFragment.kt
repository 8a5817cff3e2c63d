/*
 * Displays one onboarding page: an image and two texts passed in through the fragment's argument
 * bundle. newInstance stores them under fixed keys. onCreateView inflates the layout and looks up
 * the three views. onViewCreated, which runs after onCreateView, reads the arguments and fills
 * those views, so the lookups are always done before the views are used.
 */
package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.Activities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.resources.LayoutRes
import app.resources.ResourceIds

class OnboardingPageFragment : Fragment() {

    private lateinit var imageView: ImageView
    private lateinit var titleTextView: TextView
    private lateinit var descriptionTextView: TextView

    /**
     * Defaults that stay in effect when no arguments were set: image id 0 and empty texts.
     */
    private var imageResId: Int = 0
    private var title: String = ""
    private var description: String = ""

    private lateinit var rootView: View

    companion object {
        /**
         * The title and description arrive as plain strings and are stored with putString. The
         * keys must match the ones read in onViewCreated.
         */
        fun newInstance(imageResId: Int, titleResId: String, descriptionResId: String): OnboardingPageFragment {
            val args = Bundle()
            args.putInt("image_res_id", imageResId)
            args.putString("title_res_id", titleResId)
            args.putString("description_res_id", descriptionResId)

            val fragment =
                OnboardingPageFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(LayoutRes.fragment_onboarding_page, container, false)
        imageView = rootView.findViewById(ResourceIds.onboarding_image)
        titleTextView = rootView.findViewById(ResourceIds.onboarding_title)
        descriptionTextView = rootView.findViewById(ResourceIds.onboarding_description)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without an arguments bundle the defaults remain, so setImageResource receives 0 and both
        // text views show empty text.
        arguments?.let {
            imageResId = it.getInt("image_res_id")
            title = it.getString("title_res_id").toString()
            description = it.getString("description_res_id").toString()
        }

        imageView.setImageResource(imageResId)
        titleTextView.text = title
        descriptionTextView.text = description

    }
}
