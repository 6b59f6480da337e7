/*
 * A serializable address record that NewAddressActivity can receive as the "AddressBean" intent
 * extra and copy into its form. Every field is a plain string with a getter and setter, and
 * toString shows all six.
 */
package com.ixmebex.duoduolicai.address;

import java.io.Serializable;

public class AddressBean implements Serializable {
    /**
     * Each field starts as an empty string, so a getter returns "" rather than null until its
     * setter is called. A setter can still store null.
     */
    private String id = "", name ="", mobile = "", address = "", isDefault = "", province = "";

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }


    /**
     * The default flag is printed under the key is_default, not the field name isDefault.
     */
    @Override
    public String toString() {
        return "AddressBean{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", mobile='" + mobile + '\'' +
                ", address='" + address + '\'' +
                ", is_default='" + isDefault + '\'' +
                ", province='" + province + '\'' +
                '}';
    }
}
