/*
 * Looks up MoreReplyActivity's nine view fields by id in the given source, wires two click
 * handlers, and clears the fields on unbind. tv_send_to is both a field and a click target.
 * ll_first is only a click target, so it is looked up without being stored.
 */
package com.ixmebex.duoduolicai.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ixmebex.duoduolicai.R;

public class MoreReplyActivity$$ViewBinder<T extends MoreReplyActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Ids and field names differ here: ll_first_comment fills llContainer, civ_account_avatar
        // fills avatarView, iv_reward_type fills rewardTypeView, and cl_more_reply fills
        // coordinatorLayout. The quoted text is only the description used if lookup fails.
        view = finder.findRequiredView(source, R.id.ll_first_comment, "field 'llContainer'");
        target.llContainer = finder.castView(view, R.id.ll_first_comment, "field 'llContainer'");
        view = finder.findRequiredView(source, R.id.ll_reply, "field 'llReply'");
        target.llReply = finder.castView(view, R.id.ll_reply, "field 'llReply'");
        view = finder.findRequiredView(source, R.id.civ_account_avatar, "field 'cv'");
        target.avatarView = finder.castView(view, R.id.civ_account_avatar, "field 'cv'");
        view = finder.findRequiredView(source, R.id.tv_user_id, "field 'tvUserId'");
        target.tvUserId = finder.castView(view, R.id.tv_user_id, "field 'tvUserId'");
        view = finder.findRequiredView(source, R.id.tv_message, "field 'tvMessage'");
        target.tvMessage = finder.castView(view, R.id.tv_message, "field 'tvMessage'");
        view = finder.findRequiredView(source, R.id.iv_reward_type, "field 'iv'");
        target.rewardTypeView = finder.castView(view, R.id.iv_reward_type, "field 'iv'");
        view = finder.findRequiredView(source, R.id.et_reply, "field 'etReply'");
        target.etReply = finder.castView(view, R.id.et_reply, "field 'etReply'");
        view = finder.findRequiredView(source, R.id.cl_more_reply, "field 'cl'");
        target.coordinatorLayout = finder.castView(view, R.id.cl_more_reply, "field 'cl'");
        view = finder.findRequiredView(source, R.id.tv_send_to, "field 'tvSendTo' and method 'click'");
        target.tvSendTo = finder.castView(view, R.id.tv_send_to, "field 'tvSendTo'");
        // Both listeners receive this binder and the target, and they stand for the activity's
        // click method.
        view.setOnClickListener(new SendToViewListener(this, target));
        view = finder.findRequiredView(source, R.id.ll_first, "method 'click'");
        view.setOnClickListener(new FirstCommentClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        // Click listeners set in bind stay attached to their views; only the field references are
        // cleared.
        target.llContainer = null;
        target.llReply = null;
        target.avatarView = null;
        target.tvUserId = null;
        target.tvMessage = null;
        target.rewardTypeView = null;
        target.etReply = null;
        target.coordinatorLayout = null;
        target.tvSendTo = null;
    }
}
