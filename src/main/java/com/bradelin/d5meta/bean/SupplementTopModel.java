package com.bradelin.d5meta.bean;

/**
 * A category tile at the top of the supplement tab; hot shows the fire mark.
 */
public class SupplementTopModel {
    private int resourseId;
    private int type;
    private String title;
    private boolean hot;

    public SupplementTopModel(int resourseId, int type, String title, boolean hot) {
        this.resourseId = resourseId;
        this.type = type;
        this.title = title;
        this.hot = hot;
    }

    public int getResourseId() {
        return resourseId;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public boolean isHot() {
        return hot;
    }
}
