/*
 * Shows location rows with one selected position at a time, starting at the first row. A click on
 * a different row moves the selection, rebinds the old and new rows so their indicators update,
 * and then calls onItemClick. Clicking the row that is already selected does nothing.
 */
package app.ui2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LocationItemBinding
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.liveCam.livecamera.LocationLiveCamera
import com.bumptech.glide.Glide

class SelectableLocationAdapter(
    private val items: List<LocationLiveCamera>,
    private val onItemClick: (LocationLiveCamera, Int) -> Unit
) : RecyclerView.Adapter<SelectableLocationAdapter.SelectableLocationViewHolder>() {

    /**
     * Starts at 0, so the first item counts as selected before any click.
     */
    private var selectedPosition = 0

    inner class SelectableLocationViewHolder(val binding: LocationItemBinding)
        : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectableLocationViewHolder {
        val binding = LocationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SelectableLocationViewHolder(binding)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: SelectableLocationViewHolder, position: Int) {
        val item = items[position]
        holder.binding.apply {
            locationName.text = item.location_name
            countryName.text = item.location_country_name
            Glide.with(icon.context).load(item.location_icon).into(icon)
            Glide.with(countryIcon.context).load(item.location_country_icon).into(countryIcon)
            // The indicator is hidden on the selected row and shown on every other row.
            selectedIndicator.visibility = if (position == selectedPosition) View.GONE else View.VISIBLE
            root.setOnClickListener {
                val previousPosition = selectedPosition
                if (previousPosition != position) {
                    selectedPosition = position
                    // For example, with row 0 selected and row 2 clicked, both rows rebind: row 0
                    // shows its indicator and row 2 hides it.
                    notifyItemChanged(previousPosition)
                    notifyItemChanged(selectedPosition)
                    onItemClick(item, position)
                }
            }
        }
    }
}
