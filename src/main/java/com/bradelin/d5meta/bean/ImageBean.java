package com.bradelin.d5meta.bean;

/**
 * One image of a post; lists of it are sent as the JSON body, so the field names are wire names.
 */
public class ImageBean {
    private String img;
    private String content;
    private String realPath;

    public ImageBean(String img) {
        this.img = img;
    }

    public ImageBean(String img, String content, String realPath) {
        this.img = img;
        this.content = content;
        this.realPath = realPath;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getRealPath() {
        return realPath;
    }
}
