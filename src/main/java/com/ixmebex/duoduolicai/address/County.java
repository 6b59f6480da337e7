/*
 * A district node: a name and a zipcode. AddressXmlHandler fills both from the district tag's
 * first two attributes.
 */
package com.ixmebex.duoduolicai.address;

/**
 *描述：地区/区县
 */

public class County {
    /**地区/区县 名字*/
    private String name;
    /** 邮编*/
    private String zipcode;

    /**
     * Both fields stay null until their setters are called.
     */
    public County() {
        super();
    }

    /**
     *
     * @param name 地区/区县名字
     * @param zipcode 邮编
     */
    public County(String name, String zipcode) {
        super();
        this.name = name;
        this.zipcode = zipcode;
    }

    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public String getZipcode() {
        return zipcode;
    }
    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }

    @Override
    public String toString() {
        // The label in this string is DistrictInfoModel, not the class name.
        return "DistrictInfoModel [name=" + name + ", zipcode=" + zipcode + "]";
    }
}
