/*
 * Stores one delivery address with every field kept as text, including the id and the default
 * flag. Because it is Serializable and has only String fields, the whole object can go through
 * Java serialization. No serialVersionUID is declared, so adding or renaming a field changes the
 * computed one and breaks reading copies serialized earlier.
 */
package com.ixmebex.duoduolicai.bean;

import java.io.Serializable;

/**
 * 收货地址; isDefault "1" = default.
 */
public class Address implements Serializable {
    private String id;
    private String name;
    private String phone;
    private String address;
    private String addressDetail;
    /**
     * Kept as a String, so callers compare it as text and must allow for null.
     */
    private String isDefault;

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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }
}
