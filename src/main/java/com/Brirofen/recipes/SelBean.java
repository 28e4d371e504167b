package com.Brirofen.recipes;

/**
 * Base of the beans a list can mark as selected; the flag is a plain field so subclasses and Gson
 * read and write it directly.
 */
public class SelBean {

    protected boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
