/*
 * Holds one banner entry as plain get/set properties, title, image path and target url, with no
 * checks.
 */
package com.galranex.scmc.module;

/**
 * One home-page banner: its image and the link a tap opens.
 */
public class BannerInfo {

    private String title;
    private String imagePath;
    /**
     * url is the page a tap on the banner opens; it is returned exactly as stored, null when
     * unset.
     */
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
