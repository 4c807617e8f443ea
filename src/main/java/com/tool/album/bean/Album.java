package com.tool.album.bean;

import java.util.ArrayList;

/**
 * One private album: its name and the paths of its files. Stored as JSON in Prefs.
 */
public class Album {
    private String name;
    private ArrayList<String> paths;

    public Album(String name, ArrayList<String> paths) {
        this.name = name;
        this.paths = paths;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<String> getPaths() {
        if (paths == null) {
            paths = new ArrayList<>();
        }
        return paths;
    }

    public void setPaths(ArrayList<String> paths) {
        this.paths = paths;
    }
}
