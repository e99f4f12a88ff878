/*
 * Stand-in for the ET library's native pinyin converter ETPyin (et.song.jni), written from this
 * app's callers (utils/PingYinUtil, which calls Pyin(str, 2) and falls back to ETPyinEx when it
 * throws UnsupportedEncodingException). The native code worked on GBK bytes, hence the exception;
 * here the text is handed on to pinyin4j through ETPyinEx. Mode 2, the only one the app uses, is the
 * full pinyin of each character; other modes are not known from the callers and give the same.
 */
package et.song.jni;

import java.io.UnsupportedEncodingException;

public class ETPyin {
    public static String Pyin(String str, int mode) throws UnsupportedEncodingException {
        return ETPyinEx.Pyin(str);
    }
}
