package com.caltevan.client.data.entity.car

/** SKELETON */
class QuickCancelResult
