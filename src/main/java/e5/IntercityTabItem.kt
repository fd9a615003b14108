package e5

/** SKELETON */
class IntercityTabItem
