/*
 * Connects the fifteen views of a circle message row to
 * CircleMessageAdapter.CircleMessageViewHolder. bind resolves each id within source through the
 * Finder, checks its type with castView and writes it into the matching holder field; unbind sets
 * the same fields back to null. The holder holds no views before bind and none after unbind, so
 * its fields are usable only between those two calls.
 */
package com.ixmebex.duoduolicai.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dodola.rocoo.Hack;
import com.ixmebex.commonlib.view.XTextView;
import com.ixmebex.duoduolicai.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CircleMessageAdapter$CircleMessageViewHolder$$ViewBinder<T extends CircleMessageAdapter.CircleMessageViewHolder> implements ButterKnife.ViewBinder<T> {
    public CircleMessageAdapter$CircleMessageViewHolder$$ViewBinder() {
        // Boolean.FALSE unboxes to false, so the print never executes; only the reference to
        // Hack.class stays in the constructor.
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The first four lookups cover the header views: avatar, name, sex icon and time. Each
        // lookup fails with the quoted field description if the id is absent or castView finds a
        // view of another type, so the row layout must contain every one of these ids.
        target.civAvatar = (CircleImageView) finder.castView((View) finder.findRequiredView(source, R.id.civ_avatar, "field 'civAvatar'"), R.id.civ_avatar, "field 'civAvatar'");
        target.tvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
        target.ivSex = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_sex, "field 'ivSex'"), R.id.iv_sex, "field 'ivSex'");
        target.tvTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'");
        target.tvMsgContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_msg_content, "field 'tvMsgContent'"), R.id.tv_msg_content, "field 'tvMsgContent'");
        // Thumbnail, title and their LinearLayout form the shared-link group; the shared image is
        // bound on its own after it.
        target.ivShareUrlThumb = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_share_url_thumb, "field 'ivShareUrlThumb'"), R.id.iv_share_url_thumb, "field 'ivShareUrlThumb'");
        target.tvShareUrlTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_share_url_title, "field 'tvShareUrlTitle'"), R.id.tv_share_url_title, "field 'tvShareUrlTitle'");
        target.llShareUrl = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_share_url, "field 'llShareUrl'"), R.id.ll_share_url, "field 'llShareUrl'");
        target.ivShareImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_share_img, "field 'ivShareImg'"), R.id.iv_share_img, "field 'ivShareImg'");
        // Three pairs follow, each an XTextView from the common library with a LinearLayout, for
        // the up, tip and down ids.
        target.xtvCircleUp = (XTextView) finder.castView((View) finder.findRequiredView(source, R.id.xtv_circle_up, "field 'xtvCircleUp'"), R.id.xtv_circle_up, "field 'xtvCircleUp'");
        target.llCircleUp = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_circle_up, "field 'llCircleUp'"), R.id.ll_circle_up, "field 'llCircleUp'");
        target.xtvCircleTip = (XTextView) finder.castView((View) finder.findRequiredView(source, R.id.xtv_circle_tip, "field 'xtvCircleTip'"), R.id.xtv_circle_tip, "field 'xtvCircleTip'");
        target.llCircleTip = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_circle_tip, "field 'llCircleTip'"), R.id.ll_circle_tip, "field 'llCircleTip'");
        target.xtvCircleDown = (XTextView) finder.castView((View) finder.findRequiredView(source, R.id.xtv_circle_down, "field 'xtvCircleDown'"), R.id.xtv_circle_down, "field 'xtvCircleDown'");
        target.llCircleDown = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_circle_down, "field 'llCircleDown'"), R.id.ll_circle_down, "field 'llCircleDown'");
    }

    /**
     * Clears the fields in the order bind set them, so the target keeps no view reference.
     */
    @Override
    public void unbind(T target) {
        target.civAvatar = null;
        target.tvName = null;
        target.ivSex = null;
        target.tvTime = null;
        target.tvMsgContent = null;
        target.ivShareUrlThumb = null;
        target.tvShareUrlTitle = null;
        target.llShareUrl = null;
        target.ivShareImg = null;
        target.xtvCircleUp = null;
        target.llCircleUp = null;
        target.xtvCircleTip = null;
        target.llCircleTip = null;
        target.xtvCircleDown = null;
        target.llCircleDown = null;
    }
}
