/*
 * Ends each friend-list load for FriendListFragment. A successful answer passes its page list,
 * while a failure code or a network error passes null, so the fragment learns the load has
 * finished either way.
 */
package com.ixmebex.duoduolicai.fragment;

import com.ixmebex.commonlib.util.ToastUtil;
import com.ixmebex.duoduolicai.bean.BaseList;
import com.ixmebex.duoduolicai.bean.BaseResponse;
import com.ixmebex.duoduolicai.bean.Friend;
import com.ixmebex.duoduolicai.util.net.ExceptionHandler;
import com.ixmebex.duoduolicai.util.net.BaseObserver;

/**
 * Hands a page of friends to the list; a failed page ends the load with nothing.
 */
class FriendListCallback extends BaseObserver<BaseResponse<BaseList<Friend>>> {
    private final FriendListFragment fragment;

    FriendListCallback(FriendListFragment fragment) {
        super(fragment.getContext());
        this.fragment = fragment;
    }

    @Override
    public void onNext(BaseResponse<BaseList<Friend>> response) {
        super.onNext(response);
        // A detached fragment gets nothing, not even the null that ends a load.
        if (!fragment.isAdded()) return;
        if (response.getCode() == 0 && response.getData() != null) {
            fragment.onLoadComplete(response.getData().getPageList());
        } else {
            // A code of 0 with null data also lands here and toasts whatever message came.
            ToastUtil.show(response.getMsg());
            fragment.onLoadComplete(null);
        }
    }

    @Override
    public void onError(ExceptionHandler.ApiException e) {
        super.onError(e);
        if (fragment.isAdded()) fragment.onLoadComplete(null);
    }
}
