package decoration

import com.airbnb.epoxy.EpoxyModel
import d6.CityItemModel
import d6.LetterHeaderModel
import d6.SpecialCitiesModel
import d6.SpecialHeaderModel

/** The group heading a city-picker row belongs to (its headerText), null for other rows. */
fun headerTextOf(model: EpoxyModel<*>?): String? = when (model) {
    is CityItemModel -> model.headerText
    is LetterHeaderModel -> model.headerText
    is SpecialHeaderModel -> model.headerText
    is SpecialCitiesModel -> model.headerText
    else -> null
}
