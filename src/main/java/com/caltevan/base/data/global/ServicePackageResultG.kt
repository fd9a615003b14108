package com.caltevan.base.data.global

import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

/** 服务包结果 */
@Parcelize
class ServicePackageResultG(
    val id: String? = null,             //编码
    val state: String? = null,          //状态
    val name: String? = null,           //产品名称

    val totalPrice: String? = null,     //服务包总价
    val label: String? = null,          //推荐标签
    
    val contentCode: String? = null,        //服务包套餐编码
    val contentName: String? = null,        //服务包套餐名称
    
    val describe: String? = null,       //描述
    val remark: String? = null,         //备注

    val updateTime: String? = null,     //更新时间
    val createTime: String? = null,     //创建时间
    
    val detail: String? = null,
    val benefits: List<ServicePackageBenefitOnce>? = null,      //权益列表
    val rule: ServicePackageRuleInfo? = null,                //使用规则

    val contentTradeType: String? = null    //交易类型
): Parcelable
