package insure

/** SKELETON */
class InsureItem
