/*
 * Turns a list of ShiftItem into Epoxy models for a shift list, picking one model kind per item
 * type and sometimes adding a service package row after it. setData stores the list and requests a
 * rebuild, and buildModels then walks the list in order, giving each model an id made from a type
 * prefix and the item's index. Row clicks go to the constructor callback. Other actions go to the
 * bus or quick listener held at build time, after the item is looked up again by its index.
 */
package com.caltevan.ticket.expand.bus.adapter.shift

import b6.ItemType
import com.airbnb.epoxy.EpoxyController
import com.caltevan.ticket.data.entity.bus.BusShiftInfo
import com.caltevan.ticket.data.entity.bus.CarBusQuiteInfo
import f6.bottomQuickModel
import f6.busShiftItemModel
import f6.carHireModel
import f6.carIntercityModel
import f6.pointsShiftItemModel
import f6.servicePackageItemModel
import f6.trainModel2
import x5.ShiftItem

/**
 * onShiftClicked gets the item's index in the list passed to setData. quickBizName is handed only
 * to the bottom quick model.
 */
class BusShiftEpoxyController(
    private val onShiftClicked: (position: Int) -> Unit,
    private val quickBizName: String,
) : EpoxyController() {


    /**
     * Empty until setData is first called, so a build before then emits no models.
     */
    private var items: List<ShiftItem> = listOf()

    /**
     * Both listeners are read once per buildModels pass, so replacing one takes effect only after
     * the next requestModelBuild.
     */
    var onBusShiftListener: OnBusShiftListener? = null
    var onQuickShiftListener: OnQuickShiftListener? = null

    /**
     * The list is stored by reference and replaced as a whole. requestModelBuild schedules
     * buildModels rather than building here.
     */
    fun setData(newItems: List<ShiftItem>) {
        items = newItems
        requestModelBuild()
    }

    override fun buildModels() {
        // Callbacks look the item up again by position when they fire.
        fun getBusInfo(shiftItems: List<ShiftItem>, index: Int): BusShiftInfo? {
            // getOrNull returns null for an index out of range instead of throwing, and a null
            // result means the listener is not called.
            return shiftItems.getOrNull(index)?.busShiftInfo
        }

        fun getQuickInfo(shiftItems: List<ShiftItem>, index: Int): CarBusQuiteInfo? {
            return shiftItems.getOrNull(index)?.carBusQuiteInfo
        }

        // These locals fix the callback, listeners, list and name for this pass, so lambdas built
        // here keep them even if the fields change later.
        val shiftClicked = onShiftClicked
        val busShiftListener = onBusShiftListener
        val quickShiftListener = onQuickShiftListener
        val shiftItems = items
        val bizName = quickBizName

        // Each index runs at most one branch, so ids stay unique even where two branches share a
        // prefix. For example, a TICKET with a package at index 3 yields "ticket_3" and
        // "service_package_ticket_3".
        shiftItems.forEachIndexed { index, item ->
            when(ItemType.fromValue(item.itemType)) {
                ItemType.TICKET -> {
                    // If busShiftInfo is null, neither the ticket row nor its package row is
                    // emitted.
                    item.busShiftInfo?.let {
                        busShiftItemModel {
                            id("ticket_$index")
                            busShiftInfo(it)
                            // The index is the list position, not the adapter position. If item 0
                            // adds two models, item 1 sits at adapter position 2 but still reports
                            // 1.
                            onShift { shiftClicked(index) }
                            onPass {
                                getBusInfo(shiftItems, index)?.let { busInfo ->
                                    busShiftListener?.onPass(busInfo)
                                }
                            }
                        }
                        // The package row is added right after its ticket row and is bound to the
                        // same busShiftInfo.
                        if (item.hasServicePackage) {
                            servicePackageItemModel {
                                id("service_package_ticket_$index")
                                servicePackageBean(it)
                                selectTab(it.selectTab)
                                // The ticket package takes fullPriceValue as the price and
                                // discountedPriceText as the discounted price.
                                price(it.fullPriceValue)
                                discountedPrice(it.discountedPriceText)
                                onSubmit {
                                    getBusInfo(shiftItems, index)?.let { busInfo ->
                                        busShiftListener?.onSubmit(busInfo)
                                    }
                                }
                                onChange {
                                    getBusInfo(shiftItems, index)?.let { busInfo ->
                                        busShiftListener?.onChange(index, busInfo)
                                    }
                                }
                                onRights {
                                    getBusInfo(shiftItems, index)?.let { busInfo ->
                                        busShiftListener?.onRights(index, busInfo)
                                    }
                                }
                                // onTab forwards the tab with the index directly, without looking
                                // the item up.
                                onTab { tab ->
                                    busShiftListener?.onTab(index, tab)
                                }
                            }
                        }
                    }
                }
                // Works like the TICKET branch but uses the points model, whose extra onPoints
                // action goes to the bus listener.
                ItemType.TICKET_SCHEDULE -> {
                    item.busShiftInfo?.let {
                        pointsShiftItemModel {
                            id("schedule_$index")
                            busShiftInfo(it)
                            onShift { shiftClicked(index) }
                            onPass {
                                getBusInfo(shiftItems, index)?.let { busInfo ->
                                    busShiftListener?.onPass(busInfo)
                                }
                            }
                            onPoints {
                                getBusInfo(shiftItems, index)?.let { busInfo ->
                                    busShiftListener?.onPoints(busInfo)
                                }
                            }
                        }

                        // Ids use the "schedule" prefix so they differ from the ones the TICKET
                        // branch gives its package rows.
                        if (item.hasServicePackage) {
                            servicePackageItemModel {
                                id("service_package_schedule_$index")
                                servicePackageBean(it)
                                selectTab(it.selectTab)
                                price(it.fullPriceValue)
                                discountedPrice(it.discountedPriceText)
                                onSubmit {
                                    getBusInfo(shiftItems, index)?.let { busInfo ->
                                        busShiftListener?.onSubmit(busInfo)
                                    }
                                }
                                onChange {
                                    getBusInfo(shiftItems, index)?.let { busInfo ->
                                        busShiftListener?.onChange(index, busInfo)
                                    }
                                }
                                onRights {
                                    getBusInfo(shiftItems, index)?.let { busInfo ->
                                        busShiftListener?.onRights(index, busInfo)
                                    }
                                }
                                onTab { tab ->
                                    busShiftListener?.onTab(index, tab)
                                }
                            }
                        }
                    }
                }
                // Needs no nullable payload, so this type always emits a row, built from item.top
                // and the stored business name.
                ItemType.CUSTOM_QUICK_BOTTOM -> {
                    bottomQuickModel {
                        id("bottom_$index")
                        top(item.top)
                        quickBizName(bizName)
                        onShift { shiftClicked(index) }
                    }
                }
                // Intercity items use carBusQuiteInfo and send their actions to the quick listener
                // instead of the bus listener.
                ItemType.CAR_INTERCITY -> {
                    item.carBusQuiteInfo?.let {
                        carIntercityModel {
                            id("intercity_$index")
                            carBusQuiteInfo(it)
                            onShift { shiftClicked(index) }
                            // onMark passes only the info, while onStation also passes the index.
                            onMark {
                                getQuickInfo(shiftItems, index)?.let { info ->
                                    quickShiftListener?.onMark(info)
                                }
                            }
                            onStation {
                                getQuickInfo(shiftItems, index)?.let { info ->
                                    quickShiftListener?.onStation(index, info)
                                }
                            }
                        }

                        // Shares the "service_package_ticket" id prefix with the TICKET branch,
                        // which works because each index takes only one branch.
                        if (item.hasServicePackage) {
                            servicePackageItemModel {
                                id("service_package_ticket_$index")
                                servicePackageBean(it)
                                selectTab(it.selectTab)
                                // This package row is priced from providerPriceValue and
                                // discountOrProviderPrice instead of the bus price fields.
                                price(it.providerPriceValue)
                                discountedPrice(it.discountOrProviderPrice)
                                onSubmit {
                                    getQuickInfo(shiftItems, index)?.let { info ->
                                        quickShiftListener?.onSubmit(info)
                                    }
                                }
                                onChange {
                                    getQuickInfo(shiftItems, index)?.let { info ->
                                        quickShiftListener?.onChange(index, info)
                                    }
                                }
                                onRights {
                                    getQuickInfo(shiftItems, index)?.let { info ->
                                        quickShiftListener?.onRights(index, info)
                                    }
                                }
                                // Like the other package rows, tab changes pass the index and tab
                                // with no item lookup.
                                onTab { tab ->
                                    quickShiftListener?.onTab(index, tab)
                                }
                            }
                        }
                    }
                }
                // Hire rows handle only the row click, and an item with no carBusHireInfo adds
                // nothing.
                ItemType.CAR_HIRE -> {
                    item.carBusHireInfo?.let {
                        carHireModel {
                            id("hire_$index")
                            carBusHireInfo(it)
                            onShift { shiftClicked(index) }
                        }
                    }
                }
                // Train rows also handle only the row click, and trainBusInfo must be present for
                // a model to be added.
                ItemType.TRAIN -> {
                    item.trainBusInfo?.let {
                        trainModel2 {
                            id("train_$index")
                            trainBusInfo(it)
                            onShift { shiftClicked(index) }
                        }
                    }
                }
                else -> Unit
            }
        }
    }
}
