package e5

/** SKELETON */
class ExtraEntry
