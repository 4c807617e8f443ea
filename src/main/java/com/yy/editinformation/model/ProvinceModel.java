package com.yy.editinformation.model;

import java.util.ArrayList;

/**
 * A province of the location data: name, code and its cities.
 */
public class ProvinceModel {
    private String name;
    private int code;
    private ArrayList<CityModel> cityList;

    public String getName() {
        return name;
    }

    public int getCode() {
        return code;
    }

    public ArrayList<CityModel> getCityList() {
        return cityList;
    }

    public String getPickerViewText() {
        return name;
    }
}
