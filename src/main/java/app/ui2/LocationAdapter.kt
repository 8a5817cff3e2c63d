/*
 * Binds each LocationLiveCamera to a view-bound row that shows its name, its country name and two
 * images loaded with Glide. A row click reports the item together with its position.
 */
package app.ui2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LocationItemBinding
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.liveCam.livecamera.LocationLiveCamera
import com.bumptech.glide.Glide

class LocationAdapter(
    private val items: List<LocationLiveCamera>,
    private val onItemClick: (LocationLiveCamera, Int) -> Unit
) : RecyclerView.Adapter<LocationAdapter.LocationViewHolder>() {

    inner class LocationViewHolder (
        val binding: LocationItemBinding
    ): RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocationViewHolder {
        val binding = LocationItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return LocationViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: LocationViewHolder, position: Int) {
        val item = items[position]

        holder.binding.apply {

            locationName.text = item.location_name
            countryName.text = item.location_country_name

            // Glide ties each request to its ImageView, so a recycled row drops the previous
            // item's pending image.
            Glide.with(icon.context)
                .load(item.location_icon)
                .into(icon)

            Glide.with(countryIcon.context)
                .load(item.location_country_icon)
                .into(countryIcon)

            root.setOnClickListener {
                // The position passed on is the one captured at bind time, not the adapter
                // position read when the click happens.
                onItemClick(item, position)
            }
        }
    }
}
