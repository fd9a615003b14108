package cache

/** SKELETON */
class CarConfigCache
