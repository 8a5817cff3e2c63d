/*
 * Lets ListAdapter diff Place2 lists: items match when they are equal, and a match counts as
 * unchanged when its icon and title resources agree.
 */
package app.timezone.ui

import androidx.recyclerview.widget.DiffUtil
import model.Place2

class IconDiffCallback : DiffUtil.ItemCallback<Place2>() {
    override fun areItemsTheSame(oldItem: Place2, newItem: Place2): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: Place2, newItem: Place2): Boolean {
        return oldItem.iconRes == newItem.iconRes && oldItem.titleRes == newItem.titleRes
    }
}
