package com.ixmebex.duoduolicai.constant;

/**
 * Coupon sources by Coupon.sourceType (as the old coupon list answers it).
 */
public class CouponSourceNames {

    public static final String[] SOURCE_NAMES = {"系统发放", "注册奖励", "投资奖励", "活动奖励", "邀请奖励"};
}
