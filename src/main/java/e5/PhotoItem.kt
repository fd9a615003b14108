package e5

/** SKELETON */
class PhotoItem
