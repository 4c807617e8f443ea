package com.yy.editinformation.model;

/**
 * An occupation, for the work picker's second column.
 */
public class OccupationModel {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPickerViewText() {
        return name;
    }
}
