package com.ixmebex.duoduolicai.bean;

import com.dodola.rocoo.Hack;
import com.ixmebex.commonlib.model.Model;

public class Invite extends Model {
    /**
     * Declares no fields of its own beyond those in Model.
     */
    public Invite() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }
}
