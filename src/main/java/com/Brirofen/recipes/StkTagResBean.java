/*
 * Holds one tag entry with its own fields and the StkResBean items under it, all read through
 * getters.
 */
package com.Brirofen.recipes;

import java.util.List;

public class StkTagResBean extends SelBean{
    private int type;
    private String hashid;
    private String name;
    private String desc;
    private String url;
    private String createAt;
    /**
     * May be null; getDataList hands out this same list, so changes made by a caller affect the
     * bean.
     */
    private List<StkResBean> dataList;

    public int getType() {
        return type;
    }

    public String getHashid() {
        return hashid;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getUrl() {
        return url;
    }

    public String getCreateAt() {
        return createAt;
    }

    public List<StkResBean> getDataList() {
        return dataList;
    }
}
