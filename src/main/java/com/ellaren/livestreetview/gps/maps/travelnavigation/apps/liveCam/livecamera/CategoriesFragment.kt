/*
 * Shows the location categories stored in Firestore as a vertical list and opens a detail screen
 * for the tapped category. onCreateView inflates the layout and wires a CategoryAdapter to the
 * categories list. It then shows a non-cancelable progress dialog and starts one Firestore query.
 * When the query finishes, the callback clears and refills that same list in place and notifies
 * the adapter. The dialog is dismissed whether the query succeeds or fails.
 */
package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.liveCam.livecamera

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.model.LocationCategory
import app.databinding.RecyclerPanelBinding
import app.resources.StringRes
import app.ui2.CategoryAdapter
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.QuerySnapshot

class CategoriesFragment : Fragment() {

    private var _binding: RecyclerPanelBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so the async callback reads
     * _binding directly instead.
     */
    private val binding get() = _binding!!

    private lateinit var adapter: CategoryAdapter
    /**
     * This same instance is handed to the adapter, and onCategoriesLoaded clears and refills it
     * rather than reassigning it.
     */
    private var categories: MutableList<LocationCategory> = mutableListOf()
    /**
     * Created lazily by showLoading and reused afterwards, so it stays null until the first show.
     */
    private var loadingDialog: ProgressDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        _binding = RecyclerPanelBinding.inflate(inflater, container, false)

        (requireActivity() as AppCompatActivity).supportActionBar?.show()
        (requireActivity() as AppCompatActivity).supportActionBar?.setTitle(getString(StringRes.categories_title))



        binding.list.layoutManager = LinearLayoutManager(requireContext())

        adapter = CategoryAdapter(categories) { category ->
            onCategoryClicked(category)
        }

        binding.list.adapter = adapter


        // Shown before the request starts so it covers the whole asynchronous load; either
        // Firestore callback dismisses it.
        showLoading("Please Wait...")
        loadCategories()




        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Drops the view reference so a late Firestore result cannot touch a destroyed layout.
        _binding = null
    }




    /**
     * Passes the category's fields to the detail activity as extras, keyed with the same names as
     * the Firestore fields.
     */
    private fun onCategoryClicked(selectedCategory: LocationCategory) {
        val intent = Intent(requireContext(), LocationCatergoryDetailActivity::class.java)
        intent.putExtra("location_category_id", selectedCategory.id)
        intent.putExtra("location_category_name", selectedCategory.name)
        intent.putExtra("location_category_icon", selectedCategory.icon)
        intent.putExtra("location_category_item_rowicon", selectedCategory.itemRowIcon)
        startActivity(intent)

        Log.i("itemClickInfoData", "itemClicked")
    }





    private fun showLoading(message: String) {
        if (activity != null) {
            // Only the first call creates a dialog; later calls re-show that same instance.
            if (loadingDialog == null) {
                loadingDialog = ProgressDialog.show(context, "Loading Live Camera Locations...", message)
                loadingDialog?.setCancelable(false)
            }
            loadingDialog?.show()
        }
    }

    private fun dismissLoading() {
        if (activity != null) {
            // Dismisses only a dialog that is currently visible, so calling this twice or before
            // any show does nothing.
            if (loadingDialog != null && loadingDialog!!.isShowing) {
                loadingDialog?.dismiss()
            }
        }
    }




    /**
     * Fetches the whole collection in a single get with no filter or ordering, so the list appears
     * in whatever order the query returns.
     */
    private fun loadCategories() {
        val db = FirebaseFirestore.getInstance()
        db.collection("location_categories")
            .get()
            .addOnSuccessListener { onCategoriesLoaded(it) }
            .addOnFailureListener { onLoadFailed(it) }
    }

    private fun onCategoriesLoaded(snapshots: QuerySnapshot) {
        categories.clear()

        for (document in snapshots) {
            // Missing fields fall back to 0 or an empty string, so a document without
            // location_category_id becomes a category with id 0; the Long is narrowed with toInt.
            val category = LocationCategory(
                id = (document.getLong("location_category_id") ?: 0L).toInt(),
                name = document.getString("location_category_name") ?: "",
                icon = document.getString("location_category_icon") ?: "",
                itemRowIcon = document.getString("location_category_item_rowicon") ?: ""
            )

            categories.add(category)
        }

        // Safe calls make a result that arrives after onDestroyView skip the refresh instead of
        // crashing.
        _binding?.list?.adapter?.notifyDataSetChanged()
        dismissLoading()
    }

    private fun onLoadFailed(e: Exception) {
        // On failure the list is left unchanged, which is empty on the first load, and only the
        // dialog is closed.
        Log.e("Firestore", "Error fetching data", e)
        dismissLoading()
    }


}
