package app.timezone.ui

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.databinding.ItemIconBinding
import model.Place2

class IconListAdapter constructor(
    private val listener: OnIconClickListener
) : ListAdapter<Place2, IconViewHolder>(IconDiffCallback()) {

    override fun onBindViewHolder(holder: IconViewHolder, position: Int) {
        val icon = getItem(position)
        val resources: Resources = holder.itemView.context.resources
        holder.bind(icon = icon, resources = resources)

        // The lambda captures the item bound at this position. Rebinding a recycled holder
        // replaces the listener, so a click always reports the item currently shown.
        holder.itemView.setOnClickListener { listener.onIconClicked(icon = icon) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IconViewHolder {
        // attachToRoot is false because RecyclerView adds the item view itself. Attaching it here
        // as well would add the view twice.
        val binding = ItemIconBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return IconViewHolder(binding)
    }

    /**
     * Interface that needs to be implemented to allow receiving a callback when an icon
     * is clicked.
     */
    interface OnIconClickListener {
        /**
         * Invoked when an icon has been clicked.
         */
        fun onIconClicked(icon: Place2)
    }
}
