package bean

/** SKELETON */
class DriverPosition
