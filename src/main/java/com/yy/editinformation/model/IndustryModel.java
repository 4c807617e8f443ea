/*
 * Holds one industry's name and its occupations, filled in through setters and shown by the work
 * picker.
 */
package com.yy.editinformation.model;

import java.util.ArrayList;

/**
 * An industry and its occupations, for the work picker.
 */
public class IndustryModel {
    private String name;
    private ArrayList<OccupationModel> occupationModels;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<OccupationModel> getOccupationModels() {
        return occupationModels;
    }

    public void setOccupationModels(ArrayList<OccupationModel> occupationModels) {
        this.occupationModels = occupationModels;
    }

    /**
     * Returns the name, so the picker column shows the industry name.
     */
    public String getPickerViewText() {
        return name;
    }
}
