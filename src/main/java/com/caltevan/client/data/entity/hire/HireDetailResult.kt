package com.caltevan.client.data.entity.hire

/** SKELETON */
class HireDetailResult
