package e5

/** SKELETON */
class BenefitItem
