/*
 * Ranks search results against one key: an exact pinyin or short pinyin match first, then by where
 * the key first occurs in the name, then by shorter name.
 */
package comparator;

import com.caltevan.base.data.global.CommentTemplateCallBack;

import java.util.Comparator;

/**
 * 城市搜索结果排序：拼音完全匹配在前，其次名称中关键字出现得越早越前，再按名称长度
 */
public class SearchCityComparator implements Comparator<CommentTemplateCallBack> {

    private final String searchKey;

    /**
     * The key must not be null, since rank calls equalsIgnoreCase on it.
     */
    public SearchCityComparator(String searchKey) {
        this.searchKey = searchKey;
    }

    @Override
    public int compare(CommentTemplateCallBack o1, CommentTemplateCallBack o2) {
        int result = Integer.compare(rank(o1), rank(o2));
        if (result != 0) {
            return result;
        }
        // Equal ranks fall back to name length; a null name counts as length 0.
        return Integer.compare(length(o1.getName()), length(o2.getName()));
    }

    private int rank(CommentTemplateCallBack city) {
        // Exact match ignoring case ranks -1, ahead of any name position, which is never below 0.
        if (searchKey.equalsIgnoreCase(city.getPinyin()) || searchKey.equalsIgnoreCase(city.getShortPinyin())) {
            return -1;
        }
        String name = city.getName() == null ? "" : city.getName().toLowerCase();
        // The name is lower-cased before the search; e.g. key "an" in "Xian" gives rank 2, and no
        // match gives Integer.MAX_VALUE, after all matches.
        int index = name.indexOf(searchKey);
        return index < 0 ? Integer.MAX_VALUE : index;
    }

    private static int length(String text) {
        return text == null ? 0 : text.length();
    }
}
