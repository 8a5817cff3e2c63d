package app.model

/**
 * One live camera category from the Firestore collection location_categories: icon and
 * itemRowIcon are image URLs, the second drawn behind the category's row.
 */
data class LocationCategory(
    val id: Int,
    val name: String,
    val icon: String,
    val itemRowIcon: String
)
