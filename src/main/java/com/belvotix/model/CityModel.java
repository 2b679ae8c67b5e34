package com.belvotix.model;

import java.util.List;

/**
 * 城市实体类
 *
 *
 */
public class CityModel {
	
	private String name;	//城市名称
	/**
	 * Not copied on set or get, so callers share and can change the same list.
	 */
	private List<DistrictModel> districtList;	//地区的列表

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
	 * @param districtList
	 *            the districtList to set
	 */
	public void setDistrictList(List<DistrictModel> districtList)
	{
		this.districtList = districtList;
	}

	/**
	 * @return the districtList
	 */
	public List<DistrictModel> getDistrictList()
	{
		return districtList;
	}

	@Override
	public String toString()
	{
		return "CityModel [name=" + name + ", districtList=" + districtList + "]";
	}
}
