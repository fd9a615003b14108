package com.caltevan.client.data.entity.car

/** SKELETON */
class QuickRefundRuleV2Result
