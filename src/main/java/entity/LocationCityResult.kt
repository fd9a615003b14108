package entity

/** SKELETON */
class LocationCityResult
