package com.evrovia.class10.adapter;

/**
 * One list row: a category or a chapter, or an ad row that copies the entry after it.
 */
public class User {

    private String name;
    private String id;
    private String email;
    private String lname;
    private boolean ad;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getLname() {
        return lname;
    }

    public void setLname(String lname) {
        this.lname = lname;
    }

    public boolean isAd() {
        return ad;
    }

    public void setAd(boolean ad) {
        this.ad = ad;
    }
}
