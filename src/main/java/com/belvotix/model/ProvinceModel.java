package com.belvotix.model;

import java.util.List;

/**
 * Province holder; cityList stays null until setCityList is called, and the list is shared, not
 * copied.
 */
public class ProvinceModel {
	private String name;	//省（直辖市）的名称
	private List<CityModel> cityList;	//CityModel的列表

	/**
	 * @return the name
	 */
	public String getName()
	{
		return name;
	}

	/**
	 * @param name
	 *            the name to set
	 */
	public void setName(String name)
	{
		this.name = name;
	}

	/**
	 * @param cityList
	 *            the cityList to set
	 */
	public void setCityList(List<CityModel> cityList)
	{
		this.cityList = cityList;
	}

	/**
	 * @return the cityList
	 */
	public List<CityModel> getCityList()
	{
		return cityList;
	}

	@Override
	public String toString()
	{
		return "ProvinceModel [name=" + name + ", cityList=" + cityList + "]";
	}

}
