package com.caltevan.client.data.entity.online

/** SKELETON */
class TpTripResult
