package com.galranex.scmc.enums;

/**
 * Workflow steps whose photo upload is followed by reloading the order. The other photo steps,
 * 140 (arrival photo) and 145 (end-of-load photo), wait for the push instead.
 */
public enum AppOperationProcessEnums {
    /** 152: the arrival photo of the sign-in-or-photo step (ActivityD's "300", InOutSignFrag's process2). */
    OUT_LEAVE_START_PHOTO("152"),
    /** 154: the end-of-load photo that follows it. */
    OUT_LOAD_END_PHOTO("154");

    private final String code;

    AppOperationProcessEnums(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
