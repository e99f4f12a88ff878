/*
 * Narrows a list of contact-like items as the user types, matching each typed character against
 * either an item's pinyin string or its name. match and match2 run the same incremental algorithm
 * on two item types: each item carries a name cursor, a pinyin cursor and a count of letters
 * consumed inside the current name character, and every typed character must match at those
 * cursors or the item is dropped. fuzzyMatching instead converts the whole query to pinyin and
 * keeps items whose pinyin contains it.
 */
package com.renmeria.smartassistant.utils;

import com.renmeria.smartassistant.bean.AdapterPYinItem;
import com.renmeria.smartassistant.bean.AdapterPYinModelItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SearchUtil {

    /**
     * Returns clones of the items that survive every typed character; an empty content leaves all
     * clones in the result with their cursors as cloned.
     */
    public static ArrayList<AdapterPYinModelItem> match(String content, ArrayList<AdapterPYinModelItem> globoalItems) {
        ArrayList<AdapterPYinModelItem> result = new ArrayList<>(globoalItems.size());
        for (AdapterPYinModelItem globoalItem : globoalItems) {
            // The cursor setters below are called on these clones, not on the entries of
            // globoalItems.
            result.add(globoalItem.clone());
        }
        for (int i = 0; i < content.length(); i++) {
            Pattern pattern = Pattern.compile("[a-zA-Z]");
            String contentSub = content.substring(i, i + 1);
            Matcher matcher = pattern.matcher(contentSub);
            // Only a single ASCII letter matches here, so Chinese characters, digits and
            // punctuation take the name-comparison branch further down.
            if (matcher.find()) {
                /*英文*/
                Iterator<AdapterPYinModelItem> iterator = result.iterator();
                while (iterator.hasNext()) {
                    AdapterPYinModelItem next = iterator.next();
                    try {
                        int pinyinSearchIndex = next.getPinyinSearchIndex();
                        // Case-insensitive comparison of the typed letter with the item's pinyin
                        // at its pinyin cursor.
                        if (!next.getPyin().substring(pinyinSearchIndex, pinyinSearchIndex + 1).equalsIgnoreCase(contentSub)) {
                            iterator.remove();
                        } else {
                            next.setPinyinSearchIndex(pinyinSearchIndex + 1);
                            int nextNameSearchIndex = next.getNameSearchIndex();
                            String substringItem = next.getName().substring(nextNameSearchIndex, nextNameSearchIndex + 1);
                            Matcher matcherSubstringItem = pattern.matcher(substringItem);
                            // A Latin letter in the name spans exactly one pinyin letter, so the
                            // name cursor moves on at once.
                            if (matcherSubstringItem.find()) {
                                next.setNameSearchIndex22(0);
                                next.setNameSearchIndex(next.getNameSearchIndex() + 1);

                            } else {
                                String substringItemPinyin = PingYinUtil.getPingYin(substringItem);
                                int nameSearchIndex22 = next.getNameSearchIndex22();
                                // nameSearchIndex22 counts pinyin letters already consumed for the
                                // current name character; once the last one is consumed the name
                                // cursor advances. For example, with a five-letter pinyin for that
                                // character, the count goes 0,1,2,3,4 over the first four letters
                                // and the fifth letter, arriving at 4, resets it and moves the
                                // name cursor by one.
                                if (substringItemPinyin.length() - 1 == nameSearchIndex22) {
                                    next.setNameSearchIndex22(0);
                                    next.setNameSearchIndex(next.getNameSearchIndex() + 1);
                                } else {
                                    next.setNameSearchIndex22(nameSearchIndex22 + 1);
                                }
                            }
                        }

                    } catch (Exception e) {
                        iterator.remove();
                        e.printStackTrace();
                    }

                }
            } else {
                Iterator<AdapterPYinModelItem> iterator = result.iterator();
                while (iterator.hasNext()) {
                    AdapterPYinModelItem next = iterator.next();
                    int nextNameSearchIndex = next.getNameSearchIndex();
                    try {
                        // A non-letter must equal the name character at the name cursor exactly,
                        // ignoring case.
                        if (!next.getName().substring(nextNameSearchIndex, nextNameSearchIndex + 1).equalsIgnoreCase(contentSub)) {
                            iterator.remove();
                        } else {
                            next.setNameSearchIndex(nextNameSearchIndex + 1);
                            // The pinyin cursor skips as many letters as the typed character's
                            // pinyin has, so later letters continue from the right position; the
                            // inner letter count restarts at 0.
                            next.setPinyinSearchIndex(next.getPinyinSearchIndex() + PingYinUtil.getPingYin(contentSub).length());
                            next.setNameSearchIndex22(0);

                        }
                    } catch (Exception e) {
                        iterator.remove();
                        e.printStackTrace();
                    }

                }
            }
        }
        return result;
    }

    /**
     * Same algorithm and cursor handling as match, applied to AdapterPYinItem.
     */
    public static ArrayList<AdapterPYinItem> match2(String content, ArrayList<AdapterPYinItem> globoalItems) {
        ArrayList<AdapterPYinItem> result = new ArrayList<>(globoalItems.size());
        for (AdapterPYinItem globoalItem : globoalItems) {
            result.add(globoalItem.clone());
        }
        for (int i = 0; i < content.length(); i++) {
            Pattern pattern = Pattern.compile("[a-zA-Z]");
            String contentSub = content.substring(i, i + 1);
            Matcher matcher = pattern.matcher(contentSub);
            if (matcher.find()) {
                Iterator<AdapterPYinItem> iterator = result.iterator();
                while (iterator.hasNext()) {
                    AdapterPYinItem next = iterator.next();
                    try {
                        int pinyinSearchIndex = next.getPinyinSearchIndex();
                        if (!next.getPyin().substring(pinyinSearchIndex, pinyinSearchIndex + 1).equalsIgnoreCase(contentSub)) {
                            iterator.remove();
                        } else {
                            next.setPinyinSearchIndex(pinyinSearchIndex + 1);
                            int nextNameSearchIndex = next.getNameSearchIndex();
                            String substringItem = next.getName().substring(nextNameSearchIndex, nextNameSearchIndex + 1);
                            Matcher matcherSubstringItem = pattern.matcher(substringItem);
                            if (matcherSubstringItem.find()) {
                                next.setNameSearchIndex22(0);
                                next.setNameSearchIndex(next.getNameSearchIndex() + 1);

                            } else {
                                String substringItemPinyin = PingYinUtil.getPingYin(substringItem);
                                int nameSearchIndex22 = next.getNameSearchIndex22();
                                if (substringItemPinyin.length() - 1 == nameSearchIndex22) {
                                    next.setNameSearchIndex22(0);
                                    next.setNameSearchIndex(next.getNameSearchIndex() + 1);
                                } else {
                                    next.setNameSearchIndex22(nameSearchIndex22 + 1);
                                }
                            }
                        }

                    } catch (Exception e) {
                        iterator.remove();
                        e.printStackTrace();
                    }

                }
            } else {
                Iterator<AdapterPYinItem> iterator = result.iterator();
                while (iterator.hasNext()) {
                    AdapterPYinItem next = iterator.next();
                    int nextNameSearchIndex = next.getNameSearchIndex();
                    try {
                        if (!next.getName().substring(nextNameSearchIndex, nextNameSearchIndex + 1).equalsIgnoreCase(contentSub)) {
                            iterator.remove();
                        } else {
                            next.setNameSearchIndex(nextNameSearchIndex + 1);
                            next.setPinyinSearchIndex(next.getPinyinSearchIndex() + PingYinUtil.getPingYin(contentSub).length());
                            next.setNameSearchIndex22(0);

                        }
                    } catch (Exception e) {
                        iterator.remove();
                        e.printStackTrace();
                    }
                }
            }
        }
        return result;
    }

    /**
     * Unlike match, this returns the original item objects, not clones, and ignores the cursors.
     */
    public static ArrayList<AdapterPYinModelItem> fuzzyMatching(String content, ArrayList<AdapterPYinModelItem> globoalItems) {
        ArrayList<AdapterPYinModelItem> result = new ArrayList<>();
        String pyinSrc = PingYinUtil.getPingYin(content);
        for (int i = 0; i < globoalItems.size(); i++) {
            AdapterPYinModelItem adapterPYinModelItem = globoalItems.get(i);
            String pyin = adapterPYinModelItem.getPyin();
            // The query pinyin is upper-cased with the default locale, while getPyin is compared
            // as stored, so the check is case-sensitive against the item's pinyin.
            if (pyin.contains(pyinSrc.toUpperCase(Locale.getDefault()))) {
                result.add(adapterPYinModelItem);
            }
        }
        return result;
    }
}
