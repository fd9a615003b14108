/*
 * Builds one flat Epoxy list in which each city row is followed by rows for its stations and then
 * rows for its original sites. Clicks go to the two callbacks given at construction. setData
 * stores a copy of the cities and a new session suffix, then requests a rebuild. buildModels reads
 * both of those values.
 */
package com.caltevan.ticket.expand.bus.adapter.search

import com.airbnb.epoxy.EpoxyController
import com.caltevan.ticket.data.dao.bean.BusCityInfo
import com.caltevan.ticket.data.entity.bus.StationInfo
import searchitem.SearchCityItemModel_
import searchitem.SearchStationItemModel_
import java.util.UUID

/**
 * 搜索城市、站点Epoxy列表
 */
class SearchEpoxyController(private val onCityClicked:(BusCityInfo) -> Unit,
											private val onStationClicked:(BusCityInfo,StationInfo) -> Unit): EpoxyController() {

	private var cities: List<BusCityInfo> = emptyList()

	private var sessionId = ""

	fun setData(cities:List<BusCityInfo>){
		// The suffix is the first 8 characters of a random UUID and is appended to every model id.
		// Every id therefore changes on each setData, so Epoxy sees all rows as new.
		sessionId = UUID.randomUUID().toString().substring(0,8)	// 使用UUID重新生成id以避免复用
		// The list is copied, so later changes to the caller's list do not reach the next model
		// build.
		this.cities = cities.toList()
		requestModelBuild()
	}

	override fun buildModels() {

		cities.forEach { city ->

			SearchCityItemModel_()
				.id("city_${city.uniqueKey + sessionId}")
				.city(city)
				.onClick { _ ->
					onCityClicked(city)
				}
				.addTo(this)

			// A null station list adds no rows for that city.
			city.stations?.takeIf { it.isNotEmpty() }?.forEach { station ->
				SearchStationItemModel_()
					.id("station_${station.buildKey() + sessionId}")
					.station(station)
					.onClick { _ ->
						onStationClicked(city, station)
					}.addTo(this)

			}

			// The "origin_" prefix gives a site its own id even when its buildKey equals that of a
			// station under the same city.
			city.originalSites?.takeIf { it.isNotEmpty() }?.forEach { site ->
				SearchStationItemModel_()
					.id("origin_${site.buildKey() + sessionId}")
					.station(site)
					.onClick { _ ->
						onStationClicked(city, site)
					}
					.addTo(this)
			}

		}


	}
}
