/*
 * Gathers public string constants in one class, each holding text spelled the same as its own
 * field name, so other code can use these fixed strings through a named field instead of a
 * repeated literal. The members are plain constants with no behaviour, and the mix of "static
 * final" and "final static" modifiers means the same thing.
 */
package com.renmeria.smartassistant.aiui;

public class AiuiJson {

    /**
     * Each constant is initialised from a literal, so the compiler copies its value into the code
     * that uses it; changing a value means recompiling that code too.
     */
    public static final String content = "content";

    public static final String data = "data";

    public static final String intent = "intent";

    public static final String text = "text";

    public static final String sid = "sid";

    public static final String semantic = "semantic";

    public static final String slots = "slots";

    public static final String value = "value";

    public static final String name = "name";

    public static final String rc = "rc";

    public static final String uuid = "uuid";

    public static final String service = "service";

    public static final String rstid = "rstid";

    public static final String dte = "dte";

    public static final String intentType = "intentType";

    public static final String version = "version";

    public static final String rss = "rss";

    public static final String ls = "ls";

    public static final String dtf = "dtf";


    public static final String sub = "sub";

    public static final String normValue = "normValue";

    public static final String entrypoint = "entrypoint";

    /**
     * score
     * */
    public final static String score = "score";


    public final static String cw= "cw";

    /**
     * ed
     * */
    public final static String ed= "ed";


    public final static String cnt_id = "cnt_id";

    public final static String qisr_handle= "qisr_handle";
    /**
     * bg
     * */
    public final static String bg= "bg";


    public final static String lrst= "lrst";


    /**
     *  end
     * */
    public final static String end= "end";

    public final static String vendor= "vendor";

    public final static String begin= "begin";

    public final static String sc= "sc";


    public final static String params = "params";

    public final static String ws = "ws";

    public final static String state = "state";




}
