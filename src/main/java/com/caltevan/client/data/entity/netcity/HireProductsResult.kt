package com.caltevan.client.data.entity.netcity

/** SKELETON */
class HireProductsResult
