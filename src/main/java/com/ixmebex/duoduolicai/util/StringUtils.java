/*
 * Helpers that parse and format numbers and amounts, escape and mask text, hash and AES-encrypt
 * strings, and map server status and repayment codes to Chinese labels. The parsers and formatters
 * return a fixed fallback instead of throwing on bad input. The two label lookups fall back
 * differently: one to "", the other to null.
 */
package com.ixmebex.duoduolicai.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.ixmebex.commonlib.util.ResourceUtil;

import java.io.UnsupportedEncodingException;
import java.math.RoundingMode;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * String类拓展
 */
public class StringUtils extends ResourceUtil {

    public static String getLocale(Context context) {
        // Joins language and country with a dash, for example "zh-CN". A locale with no country
        // gives something like "en-".
        return context.getResources().getConfiguration().locale.getLanguage() +
                "-" + context.getResources().getConfiguration().locale.getCountry();
    }

    public static double parseDouble(String doubleStr) {
        double doubleValue;
        try {
            // Thousands separators are stripped first, so "1,234.5" gives 1234.5. Null or
            // unparsable input gives 0.
            doubleValue = Double.valueOf(doubleStr.replace(",", ""));
        } catch (Exception e) {
            e.printStackTrace();
            doubleValue = 0;
        }
        return doubleValue;
    }

    public static long parseLong(String longStr) {
        long longValue;
        try {
            // Strips commas the same way. A decimal string such as "12.5" fails to parse and gives
            // 0.
            longValue = Long.valueOf(longStr.replace(",", ""));
        } catch (Exception e) {
            e.printStackTrace();
            longValue = 0;
        }
        return longValue;
    }

    public static int parseInt(String intStr) {
        int intValue;
        try {
            // Values outside the int range also fail to parse and give 0.
            intValue = Integer.valueOf(intStr.replace(",", ""));
        } catch (Exception e) {
            e.printStackTrace();
            intValue = 0;
        }
        return intValue;
    }

    public static String formatAmount(String amount) {
        return formatPrice(parseDouble(amount));
    }

    public static String formatPrice(Double price) {
        return formatPrice(price, true);
    }

    /**
     * Always two decimals. With isFill true the value is floored, so 12.349 gives "12.34" and
     * -1.234 gives "-1.24". With isFill false, DecimalFormat's default half-even rounding turns
     * 12.349 into "12.35". Any exception, such as one from a null price, gives "0.00".
     */
    public static String formatPrice(Double price, boolean isFill) {
        String result = "0.00";
        try {
            DecimalFormat df = new DecimalFormat("#0.00");
            if (isFill) {
                df.setRoundingMode(RoundingMode.FLOOR);
            }
            result = df.format(price);
        } catch (Exception e) {
        }
        return result;
    }

    public static String encryptAes(String skey, String cleartext) {
        byte[] encrypted = null;
        try {
            // The key bytes come from the platform default charset and must be 16, 24 or 32 bytes
            // long; otherwise init throws and null is returned.
            SecretKeySpec key = new SecretKeySpec(skey.getBytes(), "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            encrypted = cipher.doFinal(cleartext.getBytes());
        } catch (Exception e) {
            System.out.println(e.toString());
            return null;
        }
        // Base64.DEFAULT wraps long output across lines and ends it with a newline.
        return new String(Base64.encode(encrypted, Base64.DEFAULT));
    }

    public static String escapeUnicode(String str) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            char ch = str.charAt(i);
            if (ch <= 255) {
                sb.append(ch);
            } else {
                sb.append("\\u").append(Integer.toHexString(ch | 0x10000).substring(1));
            }
        }
        return sb.toString();
    }

    public static String randomNumber(int min, int max) {
        Random random = new Random();
        // Traced for min 1 and max 6: nextInt(6) gives 0 to 5, % 6 leaves it unchanged, and +1
        // gives 1 to 6. max must be positive, or nextInt throws.
        return String.valueOf(random.nextInt(max) % (max - min + 1) + min);
    }

    /**
     * Keeps the first 3 and last 4 characters and replaces the rest with stars, so "13800001111"
     * becomes "138****1111". Null or empty input is returned unchanged.
     */
    public static String maskMiddle(String myNumber) {
        if (!TextUtils.isEmpty(myNumber)) {
            int length = myNumber.length();
            StringBuilder sb = new StringBuilder();

            sb.append(myNumber.substring(0, 3));
            for (int i = 0; i < length - 7; i++) {
                sb.append("*");
            }
            sb.append(myNumber.substring(length - 4, length));
            myNumber = sb.toString();
        }
        return myNumber;
    }

    public static String fixHtmlImages(String content) {
        // Adds a max-width style so images fit the view, and prefixes each src with a fixed site
        // address. A relative path such as "/upload/a.png" thus becomes an absolute URL.
        return content.replace("<img src=\"", "<img style=\"max-width:100%;\" src=\"http://www.lending-site.example");
    }

    /**
     * Caps parsed values at 18: "25" gives 18, and "abc" or null gives 0. Unlike parseInt, commas
     * are not stripped here, and negative values pass through unchanged.
     */
    public static int parseLimitedInt(String s) {
        final int MAX = 18;

        int value;
        try {
            value = Integer.valueOf(s);
            if (value > MAX) {
                value = MAX;
            }
        } catch (Exception e) {
            e.printStackTrace();
            value = 0;
        }

        return value;
    }


    /**
     * Hashes the UTF-8 bytes and returns 32 lowercase hex characters. Bytes under 0x10 are
     * zero-padded, so 0x0a becomes "0a". A null argument throws NullPointerException, since only
     * the two checked exceptions are caught.
     */
    public static String md5(String s) {
        String md5 = null;
        byte[] btInput = null;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            btInput = messageDigest.digest(s.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return md5;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return md5;
        }

        StringBuilder builder = new StringBuilder(btInput.length * 2);
        for (byte b : btInput) {
            if ((b & 0xff) < 0x10) {
                builder.append("0");
            }
            builder.append(Integer.toHexString(b & 0xff));
        }
        md5 = builder.toString();

        return md5;
    }

    public static String getProjectStatusText(String projectStatus) {
        String statusText = "";
        // Switching on a null String throws NullPointerException. An unknown status gives "".
        switch (projectStatus) {
            case "COLLECTING":
                statusText = "投资中";
                break;
            case "FULL":
                statusText = "满标待审";
                break;
            case "WILL_MISCARRY":
                statusText = "待流标";
                break;
            case "MISCARRY":
                statusText = "流标";
                break;
            case "PEND":
                statusText = "待提交";
                break;
            case "CHECK":
                statusText = "待初审";
                break;
            case "REVIEW":
                statusText = "待复审";
                break;
            case "REPAYING":
                statusText = "回收中";
                break;
            case "FINISH":
                statusText = "回收完";
                break;
        }
        return statusText;
    }

    //还款类型
    public static String getRepayTypeText(String repayType) {
        String repayTypeText = null;
        // An unknown code gives null, unlike the "" from getProjectStatusText.
        switch (repayType) {
            case "FIXED_BASIS_MORTGAGE":
                repayTypeText = "等额本金";
                break;
            case "FIXED_PAYMENT_MORTGAGE":
                repayTypeText = "等额本息";
                break;
            case "FIRSEINTREST_LASTPRICIPAL":
                repayTypeText = "先息后本";
                break;
            case "ONE_TIME_SERVICING":
                repayTypeText = "到期还本还息";
                break;
        }
        return repayTypeText;
    }
}
