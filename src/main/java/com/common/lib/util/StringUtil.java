package com.common.lib.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public final class StringUtil {

    /**
     * Host of the uploaded media; relative media paths are resolved against it.
     */
    private static final String MEDIA_HOST = "https://media.example/";

    private StringUtil() {
    }

    /**
     * True for null, "" and text of only whitespace.
     */
    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }

    /**
     * An absolute URL is kept; a relative path gets the media host, e.g. "head/1.jpg" gives
     * "https://media.example/head/1.jpg". Empty stays as it is.
     */
    public static String checkUrlProfix(String url) {
        if (isEmpty(url) || url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        return MEDIA_HOST + (url.startsWith("/") ? url.substring(1) : url);
    }

    /**
     * True when serverVersion is newer than localVersion, compared number by number:
     * ("1.2.0", "1.1.2") and ("1.1.10", "1.1.2") are true; ("1.1.2", "1.1.2") is false. Missing
     * or non-numeric parts count as 0.
     */
    public static boolean checkVersion(String serverVersion, String localVersion) {
        if (isEmpty(serverVersion)) {
            return false;
        }
        String[] server = serverVersion.trim().split("\\.");
        String[] local = isEmpty(localVersion) ? new String[0] : localVersion.trim().split("\\.");
        int length = Math.max(server.length, local.length);
        for (int i = 0; i < length; i++) {
            int s = i < server.length ? versionPart(server[i]) : 0;
            int l = i < local.length ? versionPart(local[i]) : 0;
            if (s != l) {
                return s > l;
            }
        }
        return false;
    }

    /**
     * The leading digits of a version part, e.g. "3beta" gives 3.
     */
    private static int versionPart(String part) {
        int value = 0;
        for (int i = 0; i < part.length() && Character.isDigit(part.charAt(i)); i++) {
            value = value * 10 + (part.charAt(i) - '0');
        }
        return value;
    }

    /**
     * Puts the text on the clipboard and says so.
     */
    public static void copyString(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("text", text == null ? "" : text));
            Toast.makeText(context, "已复制到剪贴板", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * v1 / v2 rounded half up to scale decimals, e.g. (2, 8, 2) gives 0.25. A divisor of 0 gives 0.
     */
    public static double div(double v1, double v2, int scale) {
        if (v2 == 0) {
            return 0;
        }
        return BigDecimal.valueOf(v1).divide(BigDecimal.valueOf(v2), scale, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * Label of an activity state: 1 报名中, 2 进行中, 4 活动取消, any other 活动结束.
     */
    public static String getActivityState(int state) {
        switch (state) {
            case 1:
                return "报名中";
            case 2:
                return "进行中";
            case 4:
                return "活动取消";
            default:
                return "活动结束";
        }
    }

    /**
     * null gives "", any other text is kept.
     */
    public static String getNullStr(String s) {
        return s == null ? "" : s;
    }

    /**
     * A name to show: an empty name gives "匿名用户".
     */
    public static String isNameEmpty(String name) {
        return isEmpty(name) ? "匿名用户" : name;
    }

    /**
     * A count to show: null gives "0".
     */
    public static String isNumEmpty(Integer num) {
        return num == null ? "0" : String.valueOf(num);
    }

    /**
     * Joins with commas, e.g. [a, b] gives "a,b"; null or empty gives "".
     */
    public static String listToString(List<String> list) {
        if (list == null || list.isEmpty()) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                builder.append(",");
            }
            builder.append(list.get(i));
        }
        return builder.toString();
    }

    /**
     * Splits at each separator and drops empty pieces, e.g. ("a,,b", ",") gives [a, b]; null gives
     * an empty list.
     */
    public static ArrayList<String> spitString(String s, String separator) {
        ArrayList<String> result = new ArrayList<>();
        if (s == null) {
            return result;
        }
        for (String piece : s.split(Pattern.quote(separator))) {
            if (piece.length() > 0) {
                result.add(piece);
            }
        }
        return result;
    }
}
