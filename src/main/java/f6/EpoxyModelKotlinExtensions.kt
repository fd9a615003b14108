/*
 * Kotlin builder functions for seven shift-row Epoxy models, one function per model class, called
 * inside a ModelCollector. Each one creates a new model, runs the caller's block on it through the
 * model's builder interface, and then adds it to the collector. The model therefore joins the
 * collector only after the block has set it up, and models appear in the order the functions are
 * called. Because the functions are inline, the block's code is inlined at the call site.
 */
package f6

import com.airbnb.epoxy.ModelCollector
import com.caltevan.ticket.expand.bus.adapter.shift.BusShiftModelBuilder
import com.caltevan.ticket.expand.bus.adapter.shift.HireShiftModelBuilder
import com.caltevan.ticket.expand.bus.adapter.shift.PointsShiftModelBuilder
import com.caltevan.ticket.expand.bus.adapter.shift.QuickBottomModelBuilder
import com.caltevan.ticket.expand.bus.adapter.shift.QuickShiftModelBuilder
import com.caltevan.ticket.expand.bus.adapter.shift.ServicePackageModelBuilder
import com.caltevan.ticket.expand.bus.adapter.shift.TrainShiftModelBuilder
import shiftitem.BottomQuickModel_
import shiftitem.BusShiftItemModel_
import shiftitem.CarHireModel_
import shiftitem.CarIntercityModel_
import shiftitem.PointsShiftItemModel_
import shiftitem.ServicePackageItemModel_
import shiftitem.TrainModel2_

// Kotlin model-building functions of the shift rows, written as Epoxy's processor writes its
// EpoxyModelKotlinExtensions: each builds the model, lets the block set it up and adds it.

inline fun ModelCollector.busShiftItemModel(modelInitializer: BusShiftModelBuilder.() -> Unit) {
    // apply runs the block with the model as receiver, so the block can call any setter of
    // BusShiftModelBuilder before add is reached.
    add(BusShiftItemModel_().apply { modelInitializer() })
}

inline fun ModelCollector.pointsShiftItemModel(modelInitializer: PointsShiftModelBuilder.() -> Unit) {
    add(PointsShiftItemModel_().apply { modelInitializer() })
}

inline fun ModelCollector.bottomQuickModel(modelInitializer: QuickBottomModelBuilder.() -> Unit) {
    add(BottomQuickModel_().apply { modelInitializer() })
}

/**
 * The block sees the model through QuickShiftModelBuilder, so only that interface's setters are
 * available to it.
 */
inline fun ModelCollector.carIntercityModel(modelInitializer: QuickShiftModelBuilder.() -> Unit) {
    add(CarIntercityModel_().apply { modelInitializer() })
}

inline fun ModelCollector.carHireModel(modelInitializer: HireShiftModelBuilder.() -> Unit) {
    add(CarHireModel_().apply { modelInitializer() })
}

/**
 * TrainModel2_ is set up through TrainShiftModelBuilder. The builder type passed in decides which
 * setters the block can use.
 */
inline fun ModelCollector.trainModel2(modelInitializer: TrainShiftModelBuilder.() -> Unit) {
    add(TrainModel2_().apply { modelInitializer() })
}

inline fun ModelCollector.servicePackageItemModel(modelInitializer: ServicePackageModelBuilder.() -> Unit) {
    add(ServicePackageItemModel_().apply { modelInitializer() })
}
