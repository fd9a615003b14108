/*
 * Orders passing stops by their HH:mm time text and puts stops without a time after those with
 * one.
 */
package comparator;

import com.caltevan.client.data.bean.IntercityPassingBean;

import java.util.Comparator;

/**
 * 途经站点按到达时间（HH:mm）先后排序；没有时间的排在最后，相同时保持原顺序（排序是稳定的）。
 */
public class PassingComparator implements Comparator<IntercityPassingBean> {

    @Override
    public int compare(IntercityPassingBean o1, IntercityPassingBean o2) {
        String t1 = o1.getTime();
        String t2 = o2.getTime();
        boolean empty1 = t1 == null || t1.isEmpty();
        boolean empty2 = t2 == null || t2.isEmpty();
        if (empty1 || empty2) {
            // When either time is missing, Boolean.compare sorts the empty one later: empty vs
            // "08:30" gives 1, both empty gives 0.
            return Boolean.compare(empty1, empty2);
        }
        // Plain text order matches clock order only for zero-padded times, e.g. "09:05" before
        // "10:00".
        return t1.compareTo(t2);
    }
}
