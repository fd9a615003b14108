package com.caltevan.client.data.tmap

/** SKELETON */
class NearPoiResult
