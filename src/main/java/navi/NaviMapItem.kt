package navi

/** SKELETON */
class NaviMapItem
