/*
 * Lists live camera locations from the Firestore collection location_live_cameras in a two-column
 * grid and opens LocationLiveViewVideoActivity for the tapped entry. onCreateView shows a
 * non-cancelable progress dialog, then starts two independent asynchronous reads. The category
 * read's results are only logged, while a successful camera read builds the adapter and dismisses
 * the dialog. Firestore callbacks can arrive after onDestroyView clears binding, so the callbacks
 * check binding before touching views, and the dialog is dismissed and dropped with the view.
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
import androidx.recyclerview.widget.GridLayoutManager
import app.resources.StringRes
import app.databinding.RecyclerListBinding
import app.ui2.LocationAdapter
import com.google.firebase.firestore.FirebaseFirestore
import app.model.LocationCategory

class CameraFragment : Fragment() {

    /**
     * Nullable so it can be cleared in onDestroyView; the callbacks treat null here as the sign
     * that the view is gone.
     */
    private var binding: RecyclerListBinding? = null
    private lateinit var adapter: LocationAdapter
    private var progressDialog: ProgressDialog? = null

    /**
     * Throws if read outside the span between onCreateView and onDestroyView, which is why the
     * async callbacks test binding first.
     */
    private val bind get() = binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RecyclerListBinding.inflate(inflater, container, false)

        (requireActivity() as AppCompatActivity).supportActionBar?.show()
        (requireActivity() as AppCompatActivity).supportActionBar?.setTitle(getString(StringRes.live_camera_title))

        // Camera success, camera failure or category failure dismisses it. Category success leaves
        // it showing, so a successful category read alone never ends the loading state.
        showProgress("Please Wait...")

        // The category list reaches only a log statement and is not used to build the grid.
        fetchCategories(
            onResult = { categoryList ->
                Log.i("fragmentDataInfo", "Total Categories: ${categoryList.size}")
            },
            onError = { exception ->
                dismissProgress()
                Log.i("fragmentDataInfo", "Error loading categories: ${exception.message}")
            }
        )

        bind.list.layoutManager = GridLayoutManager(requireContext(), 2)

        fetchCameras(
            onResult = { cameraList ->
                // If the view is already destroyed, bail
                if (binding == null) return@fetchCameras

                adapter = LocationAdapter(cameraList) { clickedItem, position ->
                    val intent = Intent(requireContext(), LocationLiveViewVideoActivity::class.java)
                    // Each extra key matches its field name, so the eleven values read from the
                    // Firestore document are forwarded unchanged; the position argument is unused.
                    intent.putExtra("location_id", clickedItem.location_id)
                    intent.putExtra("location_category_id", clickedItem.location_category_id)
                    intent.putExtra("location_icon", clickedItem.location_icon)
                    intent.putExtra("location_lat", clickedItem.location_lat)
                    intent.putExtra("location_lng", clickedItem.location_lng)
                    intent.putExtra("location_name", clickedItem.location_name)
                    intent.putExtra("location_country_name", clickedItem.location_country_name)
                    intent.putExtra("location_country_icon", clickedItem.location_country_icon)
                    intent.putExtra("location_category", clickedItem.location_category)
                    intent.putExtra("location_category_icon", clickedItem.location_category_icon)
                    intent.putExtra("location_video_url", clickedItem.location_video_url)
                    startActivity(intent)
                }

                bind.list.adapter = adapter
                dismissProgress()
            },
            onError = { exception ->
                // Only update UI if still alive
                if (binding != null) {
                    Log.i("fragmentDataInfo", "Error loading live cameras: ${exception.message}")
                    dismissProgress()
                }
            }
        )

        return bind.root
    }

    /**
     * One dialog is created per view and kept in progressDialog, and later calls reuse it.
     * setCancelable(false) stops back presses from closing it, so only dismissProgress ends it.
     */
    private fun showProgress(message: String) {
        if (progressDialog == null) {
            progressDialog = ProgressDialog.show(context, "Loading Live Camera Locations...", message)
            progressDialog!!.setCancelable(false)
        }
        progressDialog?.show()
    }

    private fun dismissProgress() {
        // Does nothing when no dialog exists or it is already hidden, so the several paths that
        // call it one after another do not conflict.
        progressDialog?.takeIf { it.isShowing }?.dismiss()
    }

    /** Fetch all live cameras from Firestore */
    fun fetchCameras(
        onResult: (List<LocationLiveCamera>) -> Unit,
        onError: (Exception) -> Unit
    ) {
        // A document lacking a field still yields an item: missing numbers become 0 or 0.0 and
        // missing strings become empty. Unlike fetchCategories, this method does not check binding
        // itself; its caller does.
        FirebaseFirestore.getInstance()
            .collection("location_live_cameras")
            .get()
            .addOnSuccessListener { snapshot ->
                val list = mutableListOf<LocationLiveCamera>()
                for (doc in snapshot) {
                    list.add(
                        LocationLiveCamera(
                            location_id = doc.getLong("location_id")?.toInt() ?: 0,
                            location_category_id = doc.getLong("location_category_id")?.toInt() ?: 0,
                            location_icon = doc.getString("location_icon") ?: "",
                            location_lat = doc.getDouble("location_lat") ?: 0.0,
                            location_lng = doc.getDouble("location_lng") ?: 0.0,
                            location_name = doc.getString("location_name") ?: "",
                            location_country_name = doc.getString("location_country_name") ?: "",
                            location_country_icon = doc.getString("location_country_icon") ?: "",
                            location_category = doc.getString("location_category") ?: "",
                            location_category_icon = doc.getString("location_category_icon") ?: "",
                            location_video_url = doc.getString("location_video_url") ?: ""
                        )
                    )
                }
                onResult(list)
            }
            .addOnFailureListener { exception -> onError(exception) }
    }

    /**
     * Builds one LocationCategory per document with the same defaults as fetchCameras. It maps
     * location_category_name to name and location_category_item_rowicon to itemRowIcon, and skips
     * both callbacks once the view is destroyed.
     */
    fun fetchCategories(
        onResult: (List<LocationCategory>) -> Unit,
        onError: (Exception) -> Unit
    ) {
        val db = FirebaseFirestore.getInstance()
        db.collection("location_categories")
            .get()
            .addOnSuccessListener { snapshot ->
                val list = mutableListOf<LocationCategory>()
                for (doc in snapshot) {
                    val category = LocationCategory(
                        id = doc.getLong("location_category_id")?.toInt() ?: 0,
                        name = doc.getString("location_category_name") ?: "",
                        icon = doc.getString("location_category_icon") ?: "",
                        itemRowIcon = doc.getString("location_category_item_rowicon") ?: "",
                    )
                    list.add(category)

                    Log.d("fragmentDataInfo", """
                        --- Location Category ---
                        ID: ${category.id}
                        Name: ${category.name}
                        Icon URL: ${category.icon}
                        Icon ROW URL: ${category.itemRowIcon}
                    """.trimIndent())
                }

                // If the view is already destroyed, skip
                if (binding == null) return@addOnSuccessListener

                Log.d("fragmentDataInfo", "Fetched ${list.size} categories.")
                onResult(list)
            }
            .addOnFailureListener { exception ->
                if (binding == null) return@addOnFailureListener
                Log.d("fragmentDataInfo", "Error fetching categories", exception)
                onError(exception)
            }
    }

    /**
     * Nulling progressDialog after dismissing it means a recreated view gets a new dialog built
     * with its current context instead of reusing the old one.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        dismissProgress()
        progressDialog = null
    }
}
