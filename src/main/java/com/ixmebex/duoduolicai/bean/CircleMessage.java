package com.ixmebex.duoduolicai.bean;

import com.dodola.rocoo.Hack;
import com.ixmebex.commonlib.bean.BaseBean;

/**
 * 圈子消息
 */
public class CircleMessage extends BaseBean {
    /**
     * Declares no fields of its own beyond those in BaseBean.
     */
    public CircleMessage() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }
}
