package e5

/** SKELETON */
class IntercitySelectItem
