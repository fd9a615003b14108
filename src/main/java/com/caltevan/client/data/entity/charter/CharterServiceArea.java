package com.caltevan.client.data.entity.charter;

import java.util.ArrayList;
import java.util.List;

/* Car data class (generated) */
/** 城市或线路的包车服务范围 */
public class CharterServiceArea extends CharterConfigResult implements java.io.Serializable {
}
