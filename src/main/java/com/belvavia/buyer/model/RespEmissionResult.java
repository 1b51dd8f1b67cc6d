/*
 * Holds the four text values of an emission check result: testing body, brand, production date and
 * emission standard. Each is set and read through its own accessor with no parsing.
 */
package com.belvavia.buyer.model;

//尾气检测信息
public class RespEmissionResult {

	// 检测机构
	private String name;
	// 汽车品牌
	private String brand;

	/**
	 * A plain String, so no date format is checked when it is set.
	 */
	private String productDate;
	// 排放标准
	private String emissionStander;

	public void setName(String name) {
		this.name = name;
	}

	public void setBrand(String brand) {
		this.brand = brand;
	}

	public void setProductDate(String productDate) {
		this.productDate = productDate;
	}

	public void setEmissionStander(String emissionStander) {
		this.emissionStander = emissionStander;
	}

	public String getName() {
		return name;
	}

	public String getBrand() {
		return brand;
	}

	public String getProductDate() {
		return productDate;
	}

	public String getEmissionStander() {
		return emissionStander;
	}


}
