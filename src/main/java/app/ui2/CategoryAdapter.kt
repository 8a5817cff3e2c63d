/*
 * Shows LocationCategory items as RecyclerView rows with a title, an icon and a background
 * drawable, both images loaded with Glide. Each bind loads the icon straight into its ImageView
 * and the background into a CategoryImageTarget, which sets it on the row's container. The holder
 * remembers that target so the next bind on the same row can clear it first. A row click passes
 * the bound category to onItemClick.
 */
package app.ui2

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.model.LocationCategory
import app.resources.LayoutRes
import app.resources.ResourceIds
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class CategoryAdapter(
    private val categoryList: List<LocationCategory>,
    private val onItemClick: (LocationCategory) -> Unit
) : RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>() {

    inner class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(ResourceIds.categoryTitle)
        val icon: ImageView = itemView.findViewById(ResourceIds.categoryIcon)
        val container: ConstraintLayout = itemView.findViewById(ResourceIds.categoryBackground)
        /**
         * Holds the target of this row's latest background load, so a later bind can clear it.
         */
        var backgroundTarget: CategoryImageTarget? = null
    }

    class CategoryImageTarget(
        private val holder: CategoryViewHolder
    ) : CustomTarget<Drawable>() {

        /**
         * The container keeps its current background when the load is cleared.
         */
        override fun onLoadCleared(drawable: Drawable?) {
        }


        override fun onResourceReady(
            resource: Drawable,
            transition: Transition<in Drawable>?
        ) {
            applyResource(resource, transition)
        }


        /**
         * The transition argument is not used, so the drawable replaces the background without
         * animation.
         */
        fun applyResource(resource: Drawable, transition: Transition<in Drawable>?) {
            holder.container.background = resource
        }
    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutRes.categoryItem, parent, false)
        return  CategoryViewHolder(view)
    }

    override fun getItemCount() = categoryList.size

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {

        val item = categoryList[position]

        holder.title.text = item.name


        // Glide ties this request to the ImageView, so rebinding a recycled row replaces the
        // earlier icon load.
        Glide.with(holder.itemView.context)
            .load(item.icon)
            .into(holder.icon)

        // Each bind builds a new target that holds this holder. The previous target's load is
        // cleared first, so only the current item's image is set on the row.
        Glide.with(holder.itemView.context).clear(holder.backgroundTarget)
        holder.backgroundTarget = Glide.with(holder.itemView.context)
            .load(item.itemRowIcon)
            .into(
                CategoryImageTarget(holder)
            )

        // The listener captures the item from this bind, so a recycled row reports the category it
        // shows now.
        holder.itemView.setOnClickListener {
            onItemClick(item)
        }
    }


}
