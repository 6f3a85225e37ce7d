/*
 * Holds the logged-in driver's account, phone and full name as plain get/set properties, null
 * until set.
 */
package com.galranex.scmc.module;

/**
 * The driver returned by login.
 */
public class User {

    private String account;
    private String phone;
    private String fullName;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }
}
