package com.caltevan.client.data.entity.charter

/** SKELETON */
class CharterRangePoint
