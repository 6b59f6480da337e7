/*
 * Declares a pull-to-refresh list fragment for Friend items that adds no adapter, loading or view
 * setup of its own.
 */
package com.ixmebex.duoduolicai.fragment;

import com.dodola.rocoo.Hack;
import com.ixmebex.commonlib.fragment.BasePtrFragment;
import com.ixmebex.duoduolicai.bean.Friend;

public class InviteListFragment extends BasePtrFragment<Friend> {

    public InviteListFragment() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }
}
