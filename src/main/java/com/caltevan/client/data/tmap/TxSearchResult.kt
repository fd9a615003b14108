package com.caltevan.client.data.tmap

/** SKELETON */
class TxSearchResult
