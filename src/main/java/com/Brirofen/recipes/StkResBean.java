/*
 * Holds one resource entry together with the selection state inherited from SelBean. Only extra
 * has a setter; every other field is read through getters. getThumbUrl takes the first entry of
 * the url list that getThumbUrlList splits from thumb_url and caches.
 */
package com.Brirofen.recipes;

import java.util.List;
import java.util.Objects;

import app.util.StringUtils;

/**
 * Equality and the hash use id, name, thumb_url, url, createAt and desc only; actor, scores, tags
 * and extra are ignored.
 */
public class StkResBean extends SelBean{

    private int id;
    private String thumb_url;//缩略图
    /**
     * Built lazily from thumb_url by getThumbUrlList and then reused, so it is not rebuilt
     * afterwards.
     */
    private List<String> thumbUrlList;
    private String url;
    private String actor;
    private int score_count;
    private int score_total;
    private String createAt;

    private List<String> tagNameList;
    private String name;
    private String desc;
    private Object extra;

    public String getName() {
        return name;
    }

    public String getDesc() {

        return desc;
    }

    public Object getExtra() {
        return extra;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    public String getActor() {
        return actor;
    }

    public int getId() {
        return id;
    }

    public int getScore_count() {
        return score_count;
    }

    public int getScore_total() {
        return score_total;
    }

    public String getCreateAt() {
        return createAt;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Returns null when the split list is null or empty, otherwise its first element.
     */
    public String getThumbUrl() {
        List<String> thumbUrlList = getThumbUrlList();
        if(thumbUrlList !=null && thumbUrlList.size()>0 ){
            return thumbUrlList.get(0);
        }
        return null;
    }

    /**
     * Only a non-null result is cached, so if splitString returns null the split is retried on
     * every call.
     */
    public List<String> getThumbUrlList() {
        if(thumbUrlList !=null){
            return thumbUrlList;
        }
        // thumb_url holds several urls separated by ";"
        thumbUrlList = StringUtils.splitString(thumb_url, ";");
        return thumbUrlList;
    }

    public List<String> getTagNameList() {
        return tagNameList;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass means an instance of a subclass never equals a StkResBean, even with
        // the same field values.
        if (o == null || getClass() != o.getClass()) return false;
        StkResBean that = (StkResBean) o;
        return id == that.id &&

                Objects.equals(name, that.name) &&
                Objects.equals(thumb_url, that.thumb_url) &&
                Objects.equals(url, that.url) &&
                Objects.equals(createAt, that.createAt) &&
                Objects.equals(desc, that.desc);
    }

    @Override
    public int hashCode() {
        // Uses the same six fields as equals, so equal beans get equal hashes, as HashMap and
        // HashSet require.
        return Objects.hash(id, name, thumb_url, url, createAt, desc);
    }
}
