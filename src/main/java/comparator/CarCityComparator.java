/*
 * Orders cities by their upper-cased short English name using PinyinComparator, with a missing
 * name compared as "#".
 */
package comparator;

import com.caltevan.client.data.dao.CarCityResult;
import com.caltevan.lib.util.PinyinComparator;

import java.util.Comparator;

/**
 * 城市列表按拼音简写的首字母排序（没有简写的记为“#”，排在最后）。
 */
public class CarCityComparator implements Comparator<CarCityResult> {

    private final PinyinComparator pinyin = new PinyinComparator();

    @Override
    public int compare(CarCityResult o1, CarCityResult o2) {
        return pinyin.compare(letter(o1), letter(o2));
    }

    private static String letter(CarCityResult city) {
        // A null or empty name becomes "#"; others are upper-cased so case does not matter, e.g.
        // "bj" and "BJ" both compare as "BJ".
        String name = city.getShortEnNameOrDefault();
        if (name == null || name.isEmpty()) {
            return "#";
        }
        return name.toUpperCase();
    }
}
