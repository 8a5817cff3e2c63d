/*
 * Shows a placeholder favourites screen: it inflates a single-text layout, makes the action bar
 * visible with the title "Favourite" and releases the binding when the view is destroyed.
 */
package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.liveCam.livecamera

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.databinding.SingleTextItemBinding

class FavouritesFragment : Fragment() {

    private var _binding: SingleTextItemBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        _binding = SingleTextItemBinding.inflate(inflater, container, false)


        (requireActivity() as AppCompatActivity).supportActionBar?.show()
        (requireActivity() as AppCompatActivity).supportActionBar?.setTitle("Favourite")


        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view so the fragment does not keep a destroyed layout alive.
        _binding = null
    }
}
