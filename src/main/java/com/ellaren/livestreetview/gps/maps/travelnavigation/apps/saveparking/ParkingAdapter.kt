/*
 * Binds a list of ParkingLocation rows to RecyclerView items. Each holder looks up its three views
 * once, onBindViewHolder fills them and wires the row and delete clicks, and submitList swaps in a
 * whole new list and redraws every row. Deleting only calls the ViewModel, so a row stays on
 * screen until a new list comes through submitList.
 */
package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.saveparking

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.R

/**
 * Lists the saved parking spots by title and address. A click on a row hands its spot to onClick;
 * the delete button removes the spot through the ViewModel.
 */
class ParkingAdapter(
    private var list: List<ParkingLocation>,
    private val viewModel: ParkingViewModel,
    private val onClick: (ParkingLocation) -> Unit
) : RecyclerView.Adapter<ParkingAdapter.ParkingHolder>() {

    /**
     * requireViewById throws at once if item_parking_location lacks one of these ids, instead of
     * leaving a null view to fail later.
     */
    class ParkingHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = ViewCompat.requireViewById(view, R.id.parking_title)
        val address: TextView = ViewCompat.requireViewById(view, R.id.parking_address)
        val delete: View = ViewCompat.requireViewById(view, R.id.parking_delete)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParkingHolder =
        ParkingHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_parking_location, parent, false))

    override fun onBindViewHolder(holder: ParkingHolder, position: Int) {
        val location = list[position]
        holder.title.text = location.title
        holder.address.text = location.address
        // Listeners are set again on every bind because holders are reused; each lambda captures
        // this position's location, so a recycled row never acts on the spot it showed before.
        holder.itemView.setOnClickListener { onClick(location) }
        holder.delete.setOnClickListener { viewModel.delete(location) }
    }

    override fun getItemCount(): Int = list.size

    fun submitList(locations: List<ParkingLocation>) {
        list = locations
        // No diff is computed, so every row is rebound and no per-item animation runs.
        notifyDataSetChanged()
    }
}
