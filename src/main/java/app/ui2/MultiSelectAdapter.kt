/*
 * Lists locations, with an optional checkbox mode for picking several at once. The selection is a
 * set of adapter positions shared by the row click, the checkbox listener, selectAll and
 * clearSelection; each of these reports the new count through selectionListener. Setting
 * selectionMode shows or hides the checkboxes and always empties the selection. Outside that mode
 * a row click goes to itemClick, and getSelectedItems maps the stored positions back to items.
 */
package app.ui2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resources.LayoutRes
import app.resources.ResourceIds
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.liveCam.livecamera.LocationLiveCamera
import com.bumptech.glide.Glide

class MultiSelectAdapter(
    private val items: List<LocationLiveCamera>,
    private val itemClick: (LocationLiveCamera, Int) -> Unit
) : RecyclerView.Adapter<MultiSelectAdapter.MultiSelectViewHolder>() {

    /**
     * Receives the number of selected positions after each change.
     */
    var selectionListener: ((Int) -> Unit)? = null

    private val selectedPositions = mutableSetOf<Int>()
    var selectionMode = false
        set(value) {
            field = value
            // Switching mode in either direction starts with nothing selected; selectionListener
            // is not called here.
            selectedPositions.clear()
            notifyDataSetChanged()
        }

    fun getSelectedItems(): List<LocationLiveCamera> {
        // mutableSetOf keeps insertion order, so toggling row 3 and then row 1 gives [items[3],
        // items[1]].
        return selectedPositions.map { items[it] }
    }

    fun isAllSelected(): Boolean {
        // With 3 items all selected this is true; an empty list gives false even though nothing is
        // left unselected.
        return selectedPositions.size == itemCount && itemCount > 0
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun clearSelection() {
        selectedPositions.clear()
        notifyDataSetChanged()
        selectionListener?.invoke(0)
    }

    fun selectAll() {
        // Does nothing outside selection mode, so the selection cannot fill up while the
        // checkboxes are hidden.
        if (!selectionMode) return
        selectedPositions.clear()
        selectedPositions.addAll(items.indices)
        notifyDataSetChanged()
        selectionListener?.invoke(selectedPositions.size)
    }

    private fun toggleItem(position: Int) {
        if (selectedPositions.contains(position)) {
            selectedPositions.remove(position)
        } else {
            selectedPositions.add(position)
        }
        notifyItemChanged(position)
        selectionListener?.invoke(selectedPositions.size)
    }

    inner class MultiSelectViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)  {

        private val checkBox: CheckBox = itemView.findViewById(ResourceIds.selectCheckBox)
        private val icon: ImageView = itemView.findViewById(ResourceIds.locationImage)
        private val countryIcon: ImageView = itemView.findViewById(ResourceIds.countryImage)
        private val name: TextView = itemView.findViewById(ResourceIds.locationTitle)

        fun bind(item: LocationLiveCamera, position: Int) {

            Glide.with(icon.context).load(item.location_icon).into(icon)
            Glide.with(countryIcon.context).load(item.location_country_icon).into(countryIcon)

            checkBox.visibility = if (selectionMode) View.VISIBLE else View.GONE
            // The listener is removed before isChecked is set, so restoring a recycled row's state
            // does not fire the previous bind's listener and change the set.
            checkBox.setOnCheckedChangeListener(null)
            checkBox.isChecked = selectedPositions.contains(position)

            checkBox.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) selectedPositions.add(position) else selectedPositions.remove(position)
                selectionListener?.invoke(selectedPositions.size)
            }

            itemView.setOnClickListener {
                if (selectionMode) {
                    // In selection mode a row click flips the position and rebinds that row, which
                    // refreshes its checkbox.
                    toggleItem(position)
                } else {
                    itemClick(item, position)
                }
            }
            name.text = item.location_name
        }

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MultiSelectViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutRes.multiSelectItem, parent, false)
        return MultiSelectViewHolder(view)
    }

    override fun onBindViewHolder(holder: MultiSelectViewHolder, position: Int) {
        holder.bind(items[position], position)
    }
}
