package com.caltevan.lib.util;

import java.util.Comparator;

/**
 * Orders index letters A to Z, with "#" (names that start with no letter) last.
 */
public class PinyinComparator implements Comparator<String> {

    @Override
    public int compare(String o1, String o2) {
        if ("#".equals(o1) && "#".equals(o2)) {
            return 0;
        }
        if ("#".equals(o1)) {
            return 1;
        }
        if ("#".equals(o2)) {
            return -1;
        }
        return o1.compareTo(o2);
    }
}
