package e5

/** SKELETON */
class ReportChoiceItem
