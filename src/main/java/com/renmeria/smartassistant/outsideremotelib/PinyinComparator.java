/*
 * Orders items by upper-cased pinyin. It first puts strings that start with a letter ahead of all
 * others, then compares strings in the same group with String.compareTo.
 */
package com.renmeria.smartassistant.outsideremotelib;

import com.renmeria.smartassistant.bean.AdapterPYinItem;

import java.util.Comparator;
import java.util.Locale;

/**
 * 品牌列表按拼音排序：拼音以字母开头的按拼音（不分大小写）排在前面，
 * 以其他字符开头的（数字等，侧边索引里的 "#"）排在最后，彼此之间仍按拼音排。
 */
public class PinyinComparator implements Comparator<AdapterPYinItem> {

    @Override
    public int compare(AdapterPYinItem o1, AdapterPYinItem o2) {
        String p1 = o1.getPyin().toUpperCase(Locale.getDefault());
        String p2 = o2.getPyin().toUpperCase(Locale.getDefault());
        boolean letter1 = startsWithLetter(p1);
        boolean letter2 = startsWithLetter(p2);
        // For example, "3M" against "zte" gives 1, which puts 3M after every lettered brand, just
        // as SideBar.sectionOf puts it under "#".
        if (letter1 != letter2) {
            return letter1 ? -1 : 1;
        }
        // Strings in the same group compare by UTF-16 code unit.
        return p1.compareTo(p2);
    }

    private static boolean startsWithLetter(String pyin) {
        if (pyin.isEmpty()) {
            return false;
        }
        char c = pyin.charAt(0);
        return c >= 'A' && c <= 'Z';
    }
}
