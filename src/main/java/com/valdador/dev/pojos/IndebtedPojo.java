/*
 * Maps one indebtedness record to and from the database through getter and setter pairs whose
 * short names set the stored keys. Each amount exists only in encrypted form, so reading one needs
 * all three of its strings.
 */
package com.valdador.dev.pojos;

/**
 * One indebtedness record. Three encrypted amounts, each as an iv/ct/tg triple: the amount
 * owed (iv, ct, tg), the rest still owed (rv, rt, rg) and the last debit (lv, lt, lg). The id
 * is the record's own push key, set by indebtedOps before writing.
 */
public class IndebtedPojo {
    /**
     * Unlike the other pojos the fields start as null, not "": indebtedOps tells a missing
     * rest or last debit by null, and a null field is not written as a child.
     */
    String id,
            initVector, cipherText, authTag,
            restVector, restText, restTag,
            lastVector, lastText, lastTag;

    public IndebtedPojo(){

    }

    /**
     * The accessor names give the stored keys: i, iv, ct, tg, rv, rt, rg, lv, lt and lg.
     */
    public String getI() {
        return id;
    }

    public void setI(String id) {
        this.id = id;
    }

    public String getIv() {
        return initVector;
    }

    public void setIv(String initVector) {
        this.initVector = initVector;
    }

    public String getCt() {
        return cipherText;
    }

    public void setCt(String cipherText) {
        this.cipherText = cipherText;
    }

    public String getTg() {
        return authTag;
    }

    public void setTg(String authTag) {
        this.authTag = authTag;
    }

    /**
     * rv, rt and rg belong together, like the three parts of the owed amount.
     */
    public String getRv() {
        return restVector;
    }

    public void setRv(String restVector) {
        this.restVector = restVector;
    }

    public String getRt() {
        return restText;
    }

    public void setRt(String restText) {
        this.restText = restText;
    }

    public String getRg() {
        return restTag;
    }

    public void setRg(String restTag) {
        this.restTag = restTag;
    }

    /**
     * lv, lt and lg likewise form the last debit.
     */
    public String getLv() {
        return lastVector;
    }

    public void setLv(String lastVector) {
        this.lastVector = lastVector;
    }

    public String getLt() {
        return lastText;
    }

    public void setLt(String lastText) {
        this.lastText = lastText;
    }

    public String getLg() {
        return lastTag;
    }

    public void setLg(String lastTag) {
        this.lastTag = lastTag;
    }
}
