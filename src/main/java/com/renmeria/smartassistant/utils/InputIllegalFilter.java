/*
 * Rejects typed or pasted text in an input field when it holds any character outside an allowed
 * set of ASCII letters, digits, common CJK ideographs and listed punctuation, and shows a toast
 * instead.
 */
package com.renmeria.smartassistant.utils;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.Toast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 过滤表情，禁止输入表情符号
 */
public class InputIllegalFilter implements InputFilter {
    Pattern pattern = Pattern.compile("[^a-zA-Z0-9\\u4E00-\\u9FA5_,.?!:;…~\\-\"/@*+'()<>{}/[/]()<>{}\\[\\]=%&$|\\/♀♂#¥£¢€\"^` ，。？！：；……～“”、“（）”、（——）‘’＠‘·’＆＊＃《》￥《〈〉》〈＄〉［］￡［］｛｝｛｝￠【】【】％〖〗〖〗／〔〕〔〕＼『』『』＾「」「」｜﹁﹂｀．]");


    private Context mContext;

    public InputIllegalFilter(Context context) {
        mContext = context;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        Matcher matcher = pattern.matcher(source);
        // The whole source is scanned, not just start to end; returning "" drops the entire
        // insertion, while null keeps it unchanged.
        if (matcher.find()) {
            Toast.makeText(mContext, "非法字符！", Toast.LENGTH_SHORT).show();
            return "";
        }
        return null;
    }
}
