/*
 * Wraps one untyped response value; callers must check for null and cast getResponseEntity to the
 * type they expect.
 */
package com.galranex.scmc.module;

public class UseRes {

    private Object responseEntity;

    public Object getResponseEntity() {
        return responseEntity;
    }

    public void setResponseEntity(Object responseEntity) {
        this.responseEntity = responseEntity;
    }
}
