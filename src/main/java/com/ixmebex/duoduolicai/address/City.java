/*
 * A city node that holds a name and its list of districts (County objects). AddressXmlHandler
 * fills it in.
 */
package com.ixmebex.duoduolicai.address;

import java.util.List;

/**
 * 描述：城市
 */
public class City {
    /** 城市名字*/
    private String name;
    /** 该城市的所有地区列表*/
    private List<County> districtList;

    /**
     * Leaves districtList null; callers must set a list before anyone adds to it.
     */
    public City() {
    }

    /**
     *
     * @param name 城市名字
     * @param districtList 该城市的所有地区列表
     */
    public City(String name, List<County> districtList) {
        this.name = name;
        this.districtList = districtList;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<County> getDistrictList() {
        return districtList;
    }

    public void setDistrictList(List<County> districtList) {
        this.districtList = districtList;
    }

    @Override
    public String toString() {
        // The label in this string is CityInfoModel, not the class name.
        return "CityInfoModel [name=" + name + ", districtList=" + districtList + "]";
    }
}
