package entity

/** SKELETON */
class CreateResult
