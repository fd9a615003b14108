package entity

/** SKELETON */
class ReservedRuleResult
