/*
 * Maps bank codes to bank names and logo drawables, fills in the current user's bank name and logo
 * from the user's bank code, and opens the in-app web page for binding or unbinding a card. The
 * static map is rebuilt on each buildBankCodeMap call, and updateBankInfo calls it before
 * scanning, so the map is always fresh there. The user object is read from UserInfoStore once,
 * when the class is initialized, and later calls modify that same object.
 */
package com.ixmebex.duoduolicai.util;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.ixmebex.commonlib.util.DialogUtil;
import com.ixmebex.commonlib.util.ResourceUtil;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.activity.EventDetailsNoBackActivity;
import com.ixmebex.duoduolicai.bean.Users;
import com.ixmebex.duoduolicai.api.UserInfoStore;
import com.ixmebex.duoduolicai.api.UserSession;

import java.util.HashMap;
import java.util.Map;

public class BankCardHelper {

    /**
     * Null until buildBankCodeMap first runs; each call replaces it with a new map rather than
     * adding to the old one.
     */
    public static Map<String, Integer> bankCodeMap;
    /**
     * Captured once at class initialization; updateBankInfo writes into this reference, so it must
     * not be null by then.
     */
    public static Users currentUser = UserInfoStore.getUsers();

    // Keys have the form "<bank code>#<bank name>".
    public static Map<String, Integer> buildBankCodeMap() {
        bankCodeMap = new HashMap<>();
        bankCodeMap.put("ABOC#中国农业银行", R.drawable.bank_logo_nonghang);
        bankCodeMap.put("BKCH#中国银行", R.drawable.bank_logo_zhongguo);
        bankCodeMap.put("CIBK#中信银行", R.drawable.bank_logo_zhongxin);
        bankCodeMap.put("EVER#中国光大银行", R.drawable.bank_logo_guangda);
        bankCodeMap.put("FJIB#兴业银行", R.drawable.bank_logo_xingye);
        bankCodeMap.put("AGDBK#广发银行", R.drawable.bank_logo_guangfa);
        bankCodeMap.put("HXBK#华夏银行", R.drawable.bank_logo_huaxia);
        bankCodeMap.put("ICBK#中国工商银行", R.drawable.bank_logo_gonghang);
        bankCodeMap.put("MSBC#中国民生银行", R.drawable.bank_logo_minsheng);
        bankCodeMap.put("PCBC#中国建设银行", R.drawable.bank_logo_jianhang);
        bankCodeMap.put("PSBC#中国邮政储蓄银行", R.drawable.bank_logo_youzheng);
        bankCodeMap.put("SZDB#平安银行", R.drawable.bank_logo_pingan);
        bankCodeMap.put("SPDB#浦发银行", R.drawable.bank_logo_pufa);
        bankCodeMap.put("BJCN#北京银行", R.drawable.bank_logo_beijing);
        bankCodeMap.put("CMBC#招商银行", R.drawable.bank_logo_zhaoshang);
        bankCodeMap.put("COMM#交通银行", R.drawable.bank_logo_jiaohang);
        return bankCodeMap;
    }

    /**
     * Sixteen logo ids in an order unrelated to bankCodeMap, including one logo the map has no key
     * for, so an index here does not line up with any map entry.
     */
    public final static int[] bankLogoIds = {
            R.drawable.bank_logo_jianhang, R.drawable.bank_logo_zhongguo,
            R.drawable.bank_logo_gonghang, R.drawable.bank_logo_nonghang,
            R.drawable.bank_logo_xingye, R.drawable.bank_logo_pingan,
            R.drawable.bank_logo_youzheng, R.drawable.bank_logo_zhaoshang,
            R.drawable.bank_logo_guangda, R.drawable.bank_logo_minsheng,
            R.drawable.bank_logo_jiaohang, R.drawable.bank_logo_zhongxin,
            R.drawable.bank_logo_guangfa, R.drawable.bank_logo_pufa,
            R.drawable.bank_logo_huaxia, R.drawable.bank_logo_hangzhou};

    /**
     * Splitting each key on '#' gives [code, name]; for example, a user code of "BKCH" matches the
     * key "BKCH#…", so the name after '#' and that key's drawable are copied onto the user. Bank
     * codes are unique, so the break stops at the only possible match. If nothing matches,
     * including when the user's code is null, the user is left unchanged.
     */
    public static void updateBankInfo() {
        Map<String, Integer> map = buildBankCodeMap();
        for (Map.Entry<String, Integer> entry : map.entrySet()) {
            String[] infoArray = entry.getKey().split("#");
            if (TextUtils.equals(infoArray[0], currentUser.getBankCode())) {
                currentUser.setBankName(infoArray[1]);
                currentUser.setBankLogo(entry.getValue());
                break;
            }
        }
    }

    /**
     * When UserSession.isRiskEvaluated() is true, a confirm dialog comes first and the unbind page
     * opens only from its click listener; otherwise the bind page opens directly. In both branches
     * the URL is the base-URL string with the page path string appended.
     */
    public static void bindCard(final Context context) {
        if (UserSession.isRiskEvaluated()) {
            DialogUtil.showConfirmDialog(context, R.string.tips_unbind_bank,
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            EventDetailsNoBackActivity.startWithTitleRes(context,
                                    R.string.unbindcard_title,
                                    ResourceUtil.getString(R.string.xw_base_url)
                                            + ResourceUtil.getString(R.string.xw_unbindBankcard_url));
                        }
                    });
        } else {
            EventDetailsNoBackActivity.startWithTitleRes(context, R.string.bindcard_title,
                    ResourceUtil.getString(R.string.xw_base_url)
                            + ResourceUtil.getString(R.string.xw_personalBindBankcard_url));
        }
    }

}
