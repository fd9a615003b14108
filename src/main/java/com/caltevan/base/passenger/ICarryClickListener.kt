package com.caltevan.base.passenger

/**
 * Carry (luggage) choice of one passenger in HorizontalContact: carry30 flips the passenger's carry flag,
 * carryOther(isOpen) flips it too when isOpen and closes the choice.
 */
interface ICarryClickListener {
    fun carry30()
    fun carryOther(isOpen: Boolean)
}
