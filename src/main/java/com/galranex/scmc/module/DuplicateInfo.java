/*
 * Carries a duplicate-login indicator and a reminder message as plain text through get/set pairs;
 * the indicator is a String, so callers compare its text rather than a boolean.
 */
package com.galranex.scmc.module;

public class DuplicateInfo {

    private String hasDuplicateLogined;
    private String remindMsg;

    public String getHasDuplicateLogined() {
        return hasDuplicateLogined;
    }

    public void setHasDuplicateLogined(String hasDuplicateLogined) {
        this.hasDuplicateLogined = hasDuplicateLogined;
    }

    public String getRemindMsg() {
        return remindMsg;
    }

    public void setRemindMsg(String remindMsg) {
        this.remindMsg = remindMsg;
    }
}
