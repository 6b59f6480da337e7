/*
 * Gives the app a set of alias names over the inherited StringUtils helpers. Each formatting or
 * parsing method here only forwards to one of them, so several names share the same behaviour.
 */
package com.ixmebex.duoduolicai.util;

/**
 * 数字与文本格式化，沿用 StringUtils 的实现 (getString, isEmpty and formatAmount(String) are
 * inherited)
 */
public class AppUtils extends StringUtils {

    public static String formatMoney(double money) {
        return formatPrice(money);
    }

    public static String formatMoney(String money) {
        return formatAmount(money);
    }

    /**
     * Same as formatMoney(double); both end in formatPrice.
     */
    public static String formatAmount(double amount) {
        return formatPrice(amount);
    }

    public static String formatGold(String gold) {
        return formatAmount(gold);
    }

    public static String formatHtml(String html) {
        return html == null ? "" : fixHtmlImages(html);
    }

    /**
     * 用户名打码：长的按手机号处理 (138****5678)，短的只留首字
     */
    public static String maskUsername(String username) {
        // Null and names of 7 or more characters go to maskMiddle. Shorter ones keep only their
        // first character, e.g. "alice" becomes "a***", and an empty name is returned unchanged.
        if (username == null || username.length() >= 7) {
            return maskMiddle(username);
        }
        return username.isEmpty() ? username : username.charAt(0) + "***";
    }

    public static long toLong(String str) {
        return parseLong(str);
    }

    public static long parseSeconds(String seconds) {
        return parseLong(seconds);
    }

    public static int toInt(String str) {
        return parseInt(str);
    }

    public static int toInt(int value) {
        return value;
    }

    public static double toDouble(String str) {
        return parseDouble(str);
    }

    public static double parseAmount(String amount) {
        return parseDouble(amount);
    }

    public static double parseMoney(String money) {
        return parseDouble(money);
    }
}
