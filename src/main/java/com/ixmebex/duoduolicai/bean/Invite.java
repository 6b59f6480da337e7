package com.ixmebex.duoduolicai.bean;

import com.dodola.rocoo.Hack;
import com.ixmebex.commonlib.bean.BaseBean;

public class Invite extends BaseBean {
    /**
     * Declares no fields of its own beyond those in BaseBean.
     */
    public Invite() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }
}
