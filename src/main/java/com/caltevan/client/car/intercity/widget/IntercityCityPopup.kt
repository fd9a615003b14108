/*
 * Callbacks for picking a city through an Intent, or resetting the start and end cities.
 */
package com.caltevan.client.car.intercity.widget

import android.content.Intent

import com.caltevan.client.data.dao.CarCityResult

interface OnCityListener {

    fun onSelectCity(intent: Intent?)

    fun onResetCity(carStartCity: CarCityResult, carEndCity: CarCityResult)
}
