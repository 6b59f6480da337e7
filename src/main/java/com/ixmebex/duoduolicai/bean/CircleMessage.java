package com.ixmebex.duoduolicai.bean;

import com.dodola.rocoo.Hack;
import com.ixmebex.commonlib.model.Model;

/**
 * 圈子消息
 */
public class CircleMessage extends Model {
    /**
     * Declares no fields of its own beyond those in Model.
     */
    public CircleMessage() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }
}
