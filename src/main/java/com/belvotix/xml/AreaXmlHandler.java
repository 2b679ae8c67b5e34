/*
 * Builds a province, city and district tree from SAX events. A model is created when a province,
 * city or district element opens and is attached to its parent when that element closes. This
 * depends on districts being nested inside cities and cities inside provinces, with the first
 * attribute holding the name and the second holding the district's zipcode. The finished list is
 * read through getProvinces after parsing.
 */
package com.belvotix.xml;

import com.belvotix.model.CityModel;
import com.belvotix.model.DistrictModel;
import com.belvotix.model.ProvinceModel;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class AreaXmlHandler extends DefaultHandler {
	/**
	 * 存储所有的解析对象
	 */
	private List<ProvinceModel> provinces = new ArrayList<ProvinceModel>();

	public AreaXmlHandler() {
		super();
	}

	public List<ProvinceModel> getProvinces() {
		return provinces;
	}

	/**
	 * These hold the element currently open at each level. The starting objects have null child
	 * lists, so a district closed before any city has opened would reach a null list.
	 */
	ProvinceModel currentProvince = new ProvinceModel();
	CityModel currentCity = new CityModel();
	DistrictModel currentDistrict = new DistrictModel();

	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {

		// Text content is passed to the superclass and not stored; all data comes from attributes.
		super.characters(ch, start, length);
	}

	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {

		// Elements are matched by qName, so names must appear in the XML exactly as written here.
		if (qName.equals("district")) {
			currentCity.getDistrictList().add(currentDistrict);
		} else if (qName.equals("city")) {
			currentProvince.getCityList().add(currentCity);
		} else if (qName.equals("province")) {
			provinces.add(currentProvince);
		}
	}

	@Override
	public void startDocument() throws SAXException {

		super.startDocument();
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {

		// getValue(0) takes the name by position rather than by attribute name, so attribute order
		// in the XML matters.
		if (qName.equals("province")) {
			currentProvince = new ProvinceModel();
			currentProvince.setName(attributes.getValue(0));
			currentProvince.setCityList(new ArrayList<CityModel>());
		} else if (qName.equals("city")) {
			currentCity = new CityModel();
			currentCity.setName(attributes.getValue(0));
			currentCity.setDistrictList(new ArrayList<DistrictModel>());
		} else if (qName.equals("district")) {
			currentDistrict = new DistrictModel();
			currentDistrict.setName(attributes.getValue(0));
			// The attribute at position 1 is stored as the zipcode.
			currentDistrict.setZipcode(attributes.getValue(1));
		}
	}

}
