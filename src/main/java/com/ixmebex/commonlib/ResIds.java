/*
 * Gives library code one place to reach the app's generated resource ids: every field copies a
 * value from the app's R, grouped in nested holder classes by resource type. Nothing here is
 * computed, so a renamed or removed app resource fails to compile in this file rather than in the
 * callers. Some resources have two names, e.g. ColorRes.colorPrimary and color.colorPrimary both
 * hold R.color.colorPrimary.
 */
package com.ixmebex.commonlib;

import com.ixmebex.duoduolicai.R;

/**
 * The library's resource ids. The library has no resources of its own, so each name maps onto
 * the app's R. Both naming styles (IdRes/id, ResString/string, ColorRes/color) are used.
 */
public final class ResIds {

    public static final class AnimRes {
        public static final int slide_right_in = R.anim.slide_right_in;
        public static final int slide_left_out = R.anim.slide_left_out;
    }

    /**
     * Holds the same value as color.colorPrimary, so either name may be used, and both must follow
     * if the app's color is renamed.
     */
    public static final class ColorRes {
        public static final int colorPrimary = R.color.colorPrimary;
    }

    /**
     * BasePtrFragment passes horizontal_divider to DividerDecoration as the row divider of its
     * list.
     */
    public static final class DrawableRes {
        public static final int horizontal_divider = R.drawable.horizontal_divider;
    }

    /**
     * BasePtrFragment.initView looks up ll_no_data, tv_no_data, ptr_content and rv_base_list in
     * the root view it inflated. findViewById gives null when the layout lacks an id, and that
     * fragment skips its refresh and list setup when ptr_content or rv_base_list is missing.
     */
    public static final class IdRes {
        public static final int tb_common = R.id.tb_common;
        public static final int tv_toolbar = R.id.tv_toolbar;
        public static final int xtv_conn_status = R.id.xtv_conn_status;
        public static final int ll_fix_app_bar = R.id.ll_fix_app_bar;
        public static final int ll_no_data = R.id.ll_no_data;
        public static final int tv_no_data = R.id.tv_no_data;
        public static final int ptr_content = R.id.ptr_content;
        public static final int rv_base_list = R.id.rv_base_list;
        public static final int pb_loading = R.id.pb_loading;
        public static final int tv_load_state = R.id.tv_load_state;
    }

    /**
     * fragment_base_ptr is BasePtrFragment's default from getLayoutId(). A subclass that returns
     * another layout must still supply the ids it looks up, or get null views.
     */
    public static final class LayoutRes {
        public static final int activity_base = R.layout.activity_base;
        public static final int activity_base_ptr = R.layout.activity_base_ptr;
        public static final int activity_web_view = R.layout.activity_web_view;
        public static final int fragment_base_ptr = R.layout.fragment_base_ptr;
        public static final int item_refresh_foot = R.layout.item_refresh_foot;
    }

    public static final class ResString {
        public static final int app_name = R.string.app_name;
        public static final int confirm = R.string.confirm;
        public static final int cancel = R.string.cancel;
        public static final int tips = R.string.tips;
        public static final int tips_load_ready = R.string.tips_load_ready;
        public static final int tips_load_doing = R.string.tips_load_doing;
        public static final int tips_load_over = R.string.tips_load_over;
        public static final int private_message_detail_title = R.string.private_message_detail_title;
        public static final int tips_loading_page = R.string.tips_loading_page;
        public static final int cookie_name_value = R.string.cookie_name_value;
        public static final int cookie_max_age = R.string.cookie_max_age;
        public static final int cookie_domain = R.string.cookie_domain;
    }

    /**
     * These ids sit beside those in IdRes and also come from R.id, so when you look for an id,
     * check both holders.
     */
    public static final class id {
        public static final int wb_content = R.id.wb_content;
        public static final int ll_load_err = R.id.ll_load_err;
        public static final int fl_root = R.id.fl_root;
        public static final int btn_reload = R.id.btn_reload;
        public static final int tv_refresh_tips = R.id.tv_refresh_tips;
        public static final int iv_refresh_ic = R.id.iv_refresh_ic;
    }

    public static final class layout {
        public static final int item_refresh_header = R.layout.item_refresh_header;
    }

    public static final class color {
        public static final int colorPrimary = R.color.colorPrimary;
        public static final int colorBackgroundPrimary = R.color.colorBackgroundPrimary;
        public static final int colorTextAccent = R.color.colorTextAccent;
        public static final int colorTextAdditional = R.color.colorTextAdditional;
    }

    public static final class mipmap {
        public static final int ic_refreshing = R.mipmap.ic_refreshing;
        public static final int ic_refreshed = R.mipmap.ic_refreshed;
    }

    public static final class string {
        public static final int tips_pull_refresh = R.string.tips_pull_refresh;
        public static final int tips_loosen_refresh = R.string.tips_loosen_refresh;
        public static final int tips_refreshing = R.string.tips_refreshing;
        public static final int tips_refresh_success = R.string.tips_refresh_success;
    }
}
