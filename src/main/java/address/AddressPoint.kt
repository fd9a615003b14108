package address

/** SKELETON */
class AddressPoint
