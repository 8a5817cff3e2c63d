/*
 * Binds one Place2 into an icon row by setting its drawable, resolving its title string through
 * the given resources, and tinting the icon's background with the place's color resource.
 */
package app.timezone.ui

import android.content.res.Resources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemIconBinding
import model.Place2

class IconViewHolder constructor(private val binding: ItemIconBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(icon: Place2, resources: Resources) {
        binding.icon.setImageResource(icon.iconRes)
        binding.title.text = resources.getString(icon.titleRes)
        binding.icon.backgroundTintList =
            ContextCompat.getColorStateList(binding.icon.context, icon.colorRes)
    }
}
