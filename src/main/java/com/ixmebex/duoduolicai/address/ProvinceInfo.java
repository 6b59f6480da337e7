/*
 * Mutable holder pairing a province name with its list of City entries; the constructor and
 * setters store the given references as they are, with no checks.
 */
package com.ixmebex.duoduolicai.address;

import java.util.List;

public class ProvinceInfo {

	private String name;

	private List<City> cityList;

	public ProvinceInfo() {
		super();
	}

	public ProvinceInfo(String name, List<City> cityList) {
		super();
		this.name = name;
		this.cityList = cityList;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<City> getCityList() {
		return cityList;
	}

	public void setCityList(List<City> cityList) {
		this.cityList = cityList;
	}

	@Override
	public String toString() {
		// Output begins with the literal "ProvinceInfoModel", and a null name or cityList prints
		// as "null" through string concatenation.
		return "ProvinceInfoModel [name=" + name + ", cityList=" + cityList + "]";
	}

}
