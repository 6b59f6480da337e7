/*
 * A SAX handler that builds a province, city and district tree from XML and collects the provinces
 * in a list. startElement creates a fresh node for each province, city or district tag. endElement
 * attaches the finished node to its parent. The shared current* fields carry nodes between the two
 * callbacks, so the XML must nest district inside city and city inside province.
 */
package com.ixmebex.duoduolicai.address;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class AddressXmlHandler extends DefaultHandler {
    /**
     * Holds the finished provinces in the order their closing tags were read. getProvinces returns
     * this same list, not a copy.
     */
    private List<ProvinceInfo> provinces = new ArrayList<ProvinceInfo>();


    public List<ProvinceInfo> getProvinces() {
        return this.provinces;
    }

    /**
     * These three fields are the open node at each level. Each start tag replaces one of them, and
     * each end tag adds it to whichever parent was opened most recently.
     */
    ProvinceInfo currentProvince = new ProvinceInfo();
    City currentCity = new City();
    County currentDistrict = new County();

    @Override
    public void startDocument() throws SAXException {
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes)
            throws SAXException {
        if (qName.equals("province")) {
            currentProvince = new ProvinceInfo();
            // Attributes are read by position, not by name. Index 0 must be the name for every
            // tag, and a district also needs its zipcode at index 1.
            currentProvince.setName(attributes.getValue(0));
            // A new empty list is needed here because the no-argument City and ProvinceInfo
            // constructors leave their lists null, and endElement adds to them.
            currentProvince.setCityList(new ArrayList<City>());
        } else if (qName.equals("city")) {
            currentCity = new City();
            currentCity.setName(attributes.getValue(0));
            currentCity.setDistrictList(new ArrayList<County>());
        } else if (qName.equals("district")) {
            currentDistrict = new County();
            currentDistrict.setName(attributes.getValue(0));
            currentDistrict.setZipcode(attributes.getValue(1));
        }
    }

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
        if (qName.equals("district")) {
            currentCity.getDistrictList().add(currentDistrict);
        } else if (qName.equals("city")) {
            currentProvince.getCityList().add(currentCity);
        } else if (qName.equals("province")) {
            provinces.add(currentProvince);
        }
    }

    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {
    }
}
