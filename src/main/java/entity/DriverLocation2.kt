package entity

/** SKELETON */
class DriverLocation2
