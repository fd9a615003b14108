package com.caltevan.app.sellers;

import com.caltevan.app.main.MainCityActivity;

/**
 * 商家所在城市选择：城市列表与定位，以 2 返回 "locationBean"
 */
public class LocationActivity extends MainCityActivity {
}
