package e5

/** SKELETON */
class BannerItem
