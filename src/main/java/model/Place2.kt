package model

/**
 * One nearby-place category: name is the text searched for on the map, the three resources are
 * its icon, its shown title and the tint behind the icon.
 */
data class Place2(
    val name: String,
    val iconRes: Int,
    val titleRes: Int,
    val colorRes: Int
)
