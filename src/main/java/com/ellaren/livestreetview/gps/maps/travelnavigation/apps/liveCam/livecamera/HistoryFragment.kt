/*
 * Shows saved live-camera locations from LocationStorage in a two-column grid and opens the video
 * screen for a tapped entry. A selection mode lets the user delete chosen entries, and a separate
 * action clears everything. The selectionMode flag is shared by the click handler, the options
 * menu, the toolbar navigation button and the adapter's own flag. After each change to it,
 * updateToolbar runs and invalidateOptionsMenu makes onCreateOptionsMenu rebuild the menu. Every
 * refresh goes through showItems, which builds a fresh adapter. Each destructive action first
 * passes through showConfirmDialog.
 */
package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.liveCam.livecamera

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.CheckBox
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.RecyclerListItemBinding
import app.location.LocationStorage
import app.resources.DrawableRes
import app.resources.LayoutRes
import app.resources.MenuRes
import app.resources.ResourceIds
import app.resources.StringRes
import app.ui2.MultiSelectAdapter

/**
 * **HistoryFragment**
 * Shows the stored location history in a grid.
 * It allows selecting and deleting entries or clearing the whole history.
 */
class HistoryFragment : Fragment() {

    private var _binding: RecyclerListItemBinding? = null
    private val binding get() = _binding!!

    /**
     * Declared lateinit, so showItems must assign it before the menu, toolbar or selection
     * handlers use it; each call to showItems replaces it.
     */
    private lateinit var adapter: MultiSelectAdapter


    /**
     * While true, taps do not open videos and the menu shows selection_menu instead of
     * history_menu.
     */
    private var selectionMode = false
    private var allSelected = false

    private var selectMenuItem: MenuItem? = null
    /**
     * Looked up from the selection menu's action view; onSelectionCountChanged uses it to keep the
     * checkbox in step with the adapter.
     */
    private var selectAllCheckBox: CheckBox? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {


        _binding = RecyclerListItemBinding.inflate(inflater, container, false)


        (requireActivity() as AppCompatActivity).supportActionBar
            ?.setTitle(getString(StringRes.history_title))


        // Without this the fragment receives no onCreateOptionsMenu or onOptionsItemSelected
        // callbacks.
        setHasOptionsMenu(true)



        // An empty history still installs an empty grid, and a long toast explains that nothing is
        // there.
        val items = LocationStorage.loadLocations(requireContext())


        showItems(items)

        if (items.isEmpty()){

            Toast.makeText(requireContext(),getString(StringRes.history_empty), Toast.LENGTH_LONG).show()
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Restores the back arrow that finishes the activity, because updateToolbar may have left
        // the clear icon with a listener that points at this fragment.
        val toolbar = (requireActivity() as AppCompatActivity).findViewById<Toolbar>(ResourceIds.toolbar)

        toolbar.setNavigationIcon(DrawableRes.back_icon)
        toolbar.setNavigationOnClickListener {
            requireActivity().finish()
        }
        _binding = null
    }

    // -------------------------------------------------
    // MENU CONTROL
    // -------------------------------------------------

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {

        // Each invalidateOptionsMenu rebuild starts from an empty menu, so items from the previous
        // mode do not pile up.
        menu.clear()

        if (selectionMode) {

            inflater.inflate(MenuRes.selection_menu, menu)

            selectMenuItem = menu.findItem(ResourceIds.select_all_item)

            val actionView = selectMenuItem?.actionView

            selectAllCheckBox =
                actionView?.findViewById(ResourceIds.select_all_checkbox)

            // Sets the initial checkbox state from the adapter before the listener is attached, so
            // this assignment triggers no select or clear.
            selectAllCheckBox?.isChecked = adapter.isAllSelected()

            selectAllCheckBox?.setOnCheckedChangeListener { _, isChecked ->

                if (isChecked) adapter.selectAll()
                else adapter.clearSelection()

                allSelected = isChecked
            }

        } else {

            inflater.inflate(MenuRes.history_menu, menu)
        }

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {

            ResourceIds.select_item -> {

                // Enters selection mode with a count of 0 in the title, since nothing is selected
                // yet.
                selectionMode = true

                adapter.selectionMode = true

                (requireActivity() as AppCompatActivity).supportActionBar
                    ?.setTitle(getString(StringRes.selected_title)+" (0)")

                // Makes onCreateOptionsMenu run again so selection_menu replaces history_menu.
                requireActivity().invalidateOptionsMenu()

                updateToolbar()

                return true
            }

            ResourceIds.clear_all_item -> {

                // Reloads storage only to decide whether a confirmation is worth showing; an empty
                // history gets a short toast and no dialog.
                val items = LocationStorage.loadLocations(requireContext())

                if (items.isEmpty()) {

                    Toast.makeText(requireContext(), getString(StringRes.history_empty), Toast.LENGTH_SHORT).show()

                } else {

                    showConfirmDialog {

                        // Runs only after the user confirms; showItems(emptyList()) resets the
                        // grid without reading storage again.
                        LocationStorage.clear(requireContext())

                        showItems(emptyList())

                        Toast.makeText(requireContext(), getString(StringRes.history_cleared), Toast.LENGTH_SHORT).show()
                    }
                }

                return true
            }

            ResourceIds.delete_selected_item -> {

                // The selection is captured now, before the dialog opens; the entries are then
                // removed one by one and storage is reloaded so the grid matches what is left.
                val selected = adapter.getSelectedItems()

                if (selected.isEmpty()) {

                    Toast.makeText(requireContext(), getString(StringRes.nothing_selected), Toast.LENGTH_SHORT).show()

                } else {

                    showConfirmDialog {

                        selected.forEach {

                            LocationStorage.removeLocation(requireContext(), it)

                        }

                        val updated = LocationStorage.loadLocations(requireContext())

                        showItems(updated)

                        Toast.makeText(requireContext(), getString(StringRes.selected_deleted), Toast.LENGTH_SHORT).show()
                    }
                }

                return true
            }
        }

        // Any other item id falls through to the default handling.
        return super.onOptionsItemSelected(item)
    }

    // -------------------------------------------------
    // SHOW ITEMS
    // -------------------------------------------------

    private fun showItems(items: List<LocationLiveCamera>) {

        // A new adapter on every call, so any selection held by the previous adapter is discarded.
        adapter = MultiSelectAdapter(items) { clickedItem, category ->

            openVideo(clickedItem, category)
        }

        // Listen for selection changes
        adapter.selectionListener = { count ->

            onSelectionCountChanged(count)
        }

        // Two columns per row.
        binding.itemList.layoutManager =
            GridLayoutManager(requireContext(), 2)

        binding.itemList.adapter = adapter
    }

    // -------------------------------------------------
    // OPEN VIDEO
    // -------------------------------------------------

    private fun openVideo(clickedItem: LocationLiveCamera, category: Int) {

        // Prevent opening when in selection mode
        if (selectionMode) return

        // Copies every field of the tapped entry into extras for the video activity.
        val intent = Intent(
            requireContext(),
            LocationLiveViewVideoActivity::class.java
        )

        // Location data
        intent.putExtra("location_id", clickedItem.location_id)
        intent.putExtra("location_category_id", clickedItem.location_category_id)
        intent.putExtra("location_icon", clickedItem.location_icon)
        intent.putExtra("location_lat", clickedItem.location_lat)
        intent.putExtra("location_lng", clickedItem.location_lng)
        intent.putExtra("location_name", clickedItem.location_name)

        // Country data
        intent.putExtra("location_country_name", clickedItem.location_country_name)
        intent.putExtra("location_country_icon", clickedItem.location_country_icon)

        // Category data
        intent.putExtra("location_category", clickedItem.location_category)
        intent.putExtra("location_category_icon", clickedItem.location_category_icon)

        // Video data
        intent.putExtra("location_video_url", clickedItem.location_video_url)

        startActivity(intent)
    }




    /**
     * A count of 3 keeps selection mode and sets the title to the selected-title string followed
     * by "(3)". A count of 0 leaves selection mode in both this fragment and the adapter and
     * restores the history title.
     */
    private fun onSelectionCountChanged(count: Int) {

        val activity = requireActivity() as AppCompatActivity

        if (count > 0) {

            selectionMode = true

            activity.supportActionBar
                ?.setTitle("${getString(StringRes.selected_title)} ($count)")

        } else {

            selectionMode = false

            activity.supportActionBar
                ?.setTitle(getString(StringRes.history_title))

            adapter.selectionMode = false
        }

        updateToolbar()

        // Rebuilds the menu, which swaps between the two menus when the mode has changed.
        activity.invalidateOptionsMenu()

        // sync the checkbox without triggering its listener
        selectAllCheckBox?.setOnCheckedChangeListener(null)
        selectAllCheckBox?.isChecked = adapter.isAllSelected()
        selectAllCheckBox?.setOnCheckedChangeListener { _, isChecked ->

            if (isChecked) adapter.selectAll()
            else adapter.clearSelection()
        }
    }

    /**
     * Shows a non-cancelable custom dialog. Confirm runs the action, dismisses the dialog and
     * returns the screen to the non-selection title, toolbar and menu. Cancel only dismisses,
     * leaving the current mode unchanged.
     */
    private fun showConfirmDialog(action: () -> Unit) {

        val dialog = Dialog(requireContext())

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Back presses and outside taps cannot close the dialog, so the user must choose one of
        // the two buttons.
        dialog.setCancelable(false)

        // Inflate custom layout
        dialog.setContentView(LayoutRes.confirm_dialog)

        val confirmBtn = dialog.findViewById<TextView>(ResourceIds.confirm_button)
        val cancelBtn = dialog.findViewById<TextView>(ResourceIds.cancel_button)

        confirmBtn.setOnClickListener {

            // The action runs before the state reset, so the new adapter from showItems is already
            // installed when the toolbar and menu are rebuilt.
            action.invoke()

            dialog.dismiss()

            selectionMode = false

            val activity = requireActivity() as AppCompatActivity

            activity.supportActionBar
                ?.setTitle(getString(StringRes.history_title))

            updateToolbar()

            requireActivity().invalidateOptionsMenu()
        }

        cancelBtn.setOnClickListener {

            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * Picks the navigation icon and listener from the current selectionMode, so callers must
     * update that flag before calling this.
     */
    private fun updateToolbar() {

        val activity = requireActivity() as AppCompatActivity

        val toolbar = activity.findViewById<Toolbar>(ResourceIds.toolbar)

        if (selectionMode) {

            // in selection mode the navigation icon leaves selection mode
            toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_clear_material)

            // Leaves selection mode in both the fragment and the adapter, then calls updateToolbar
            // again, which now takes the back-arrow branch.
            toolbar.setNavigationOnClickListener {

                // exit selection mode
                selectionMode = false

                adapter.selectionMode = false

                activity.supportActionBar
                    ?.setTitle(getString(StringRes.history_title))

                updateToolbar()

                requireActivity().invalidateOptionsMenu()
            }

        } else {

            // Outside selection mode the navigation button finishes the hosting activity.
            toolbar.setNavigationIcon(DrawableRes.back_icon)

            toolbar.setNavigationOnClickListener {

                requireActivity().finish()
            }
        }
    }

}
