package timer;

import com.caltevan.ticket.data.entity.train.TrainShiftSeatInfo;

import java.util.Comparator;

/**
 * Order of the seat classes in the grab seat popup: cheapest first.
 */
public final class GrabTimer implements Comparator<TrainShiftSeatInfo> {

    @Override
    public int compare(TrainShiftSeatInfo a, TrainShiftSeatInfo b) {
        return Double.compare(a.getPriceValue(), b.getPriceValue());
    }
}
