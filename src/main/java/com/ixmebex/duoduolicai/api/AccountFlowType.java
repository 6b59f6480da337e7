/*
 * String codes for account-flow types: income, promotion, frozen funds and interest still to be
 * received.
 */
package com.ixmebex.duoduolicai.api;

public class AccountFlowType {
    public static final String TYPE_INCOME = "INCOME";// 收益
    public static final String TYPE_EXPAND = "EXPAND";//推广
    public static final String TYPE_FREEZE = "FREEZE";//冻结
    public static final String TYPE_FORINCOME = "FORINCOME";// 待收利息
}
