package e5

/** SKELETON */
class PreAddPrice
