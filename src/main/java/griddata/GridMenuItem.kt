package griddata

/**
 * One grid cell: icon URL, title, and the item it stands for.
 */
class GridMenuItem<T>(val icon: String?, val title: String?, val data: T)
