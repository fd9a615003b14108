package com.caltevan.client.data.entity.netcity;

import java.util.ArrayList;
import java.util.List;

/* Car data class (generated) */
/** 包车车型库存（与 CapacityResult 同一结构） */
public class CarStockResult extends CapacityResult implements java.io.Serializable {
}
