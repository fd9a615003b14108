package entity

/** SKELETON */
class RefundPriceResult
