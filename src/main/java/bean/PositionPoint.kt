package bean

/** SKELETON */
class PositionPoint
