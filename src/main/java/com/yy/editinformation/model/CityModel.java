package com.yy.editinformation.model;

/**
 * A city of the location data: name and code.
 */
public class CityModel {
    private String name;
    private int code;

    public String getName() {
        return name;
    }

    public int getCode() {
        return code;
    }

    public String getPickerViewText() {
        return name;
    }
}
