package entity

/** SKELETON */
class PriceInfo
