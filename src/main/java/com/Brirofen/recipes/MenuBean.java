package com.Brirofen.recipes;

/**
 * One home menu entry: its icon drawable, the tag name shown under it and the tag's hashid.
 */
public class MenuBean {

    public int icon;
    public String name;
    public String hashid;

    public MenuBean(int icon, String name, String hashid) {
        this.icon = icon;
        this.name = name;
        this.hashid = hashid;
    }
}
