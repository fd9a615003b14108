package entity

/** SKELETON */
class DriverLocation3
