/*
 * Holds a named template, its list of items and the selection flag inherited from SelBean. Both
 * constructors set isSelected directly.
 */
package com.Brirofen.recipes;

import java.util.List;

public class TemplateBean extends SelBean{

    private String templateName;
    private List<String> itemList;

    public TemplateBean(String templateName, List<String> itemList, boolean isSelected) {
        this.templateName = templateName;
        this.itemList = itemList;
        this.isSelected = isSelected;
    }

    /**
     * With this constructor itemList stays null until setItemList is called.
     */
    public TemplateBean(String templateName, boolean isSelected) {
        this.templateName = templateName;
        this.isSelected = isSelected;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public List<String> getItemList() {
        return itemList;
    }

    public void setItemList(List<String> itemList) {
        this.itemList = itemList;
    }
}
