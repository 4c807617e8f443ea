package com.yy.editinformation.model;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The shipped industry data: a list of maps from industry name to its occupations.
 */
public class IndustryMapModel {
    private ArrayList<HashMap<String, String[]>> campus;

    public ArrayList<HashMap<String, String[]>> getCampus() {
        return campus;
    }
}
