package com.tool.album.bean;

/**
 * One file shown in an album, with its selection state in edit mode.
 */
public class AlbumItem {
    private boolean selected;
    private String path;

    public AlbumItem(boolean selected, String path) {
        this.selected = selected;
        this.path = path;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getPath() {
        return path;
    }
}
