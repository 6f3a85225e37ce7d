/*
 * Carries a reminder as plain Strings with get/set pairs and no validation: a has-reminder
 * indicator, message, type, endpoint and video URL.
 */
package com.galranex.scmc.module;

public class RemindInfo {

    /**
     * Held as text, not as a boolean, so callers compare strings; every field here is null until
     * set.
     */
    private String hasRemind;
    private String remindMsg;
    private String remindType;
    /**
     * endpoint and videoUrl are stored exactly as given; no URL format is checked.
     */
    private String endpoint;
    private String videoUrl;

    public String getHasRemind() {
        return hasRemind;
    }

    public void setHasRemind(String hasRemind) {
        this.hasRemind = hasRemind;
    }

    public String getRemindType() {
        return remindType;
    }

    public void setRemindType(String remindType) {
        this.remindType = remindType;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public String getRemindMsg() {
        return remindMsg;
    }

    public void setRemindMsg(String remindMsg) {
        this.remindMsg = remindMsg;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
