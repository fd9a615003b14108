package griddata

/**
 * One page of grid cells; pageNo identifies the page by its items.
 */
class GridPage<T>(val pageNo: String, val items: List<GridMenuItem<T>>?)
