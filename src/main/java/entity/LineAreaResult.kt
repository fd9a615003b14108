package entity

/** SKELETON */
class LineAreaResult
