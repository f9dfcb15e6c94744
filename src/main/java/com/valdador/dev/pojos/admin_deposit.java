/*
 * Maps one deposit request through short-named accessor pairs, one per stored key. Every field
 * starts at "", so a record read before processing has empty strings where the admin's fields
 * would go.
 */
package com.valdador.dev.pojos;

/**
 * One deposit as the user sees it in the deposit history. It is written with status "0" and no
 * amount; when the admin processes the request, depositOps patches iv, ct, tg (the encrypted
 * amount), s, p and r in place.
 */
public class admin_deposit {
    /**
     * The non-null defaults matter: decryptAmount in the history list treats "" parts as no amount
     * yet.
     */
    String date = "", binUser = "", status = "", reason = "",
            orderId = "", type = "", bo = "", aut = "",
            pin = "", initVector = "", cipherText = "", authTag = "";

    /**
     * The no-argument constructor lets the mapper create an instance before filling it from the
     * stored keys.
     */
    public admin_deposit(){

    }

    /**
     * Sets everything but the processing fields (p, iv, ct, tg), which keep their "" defaults
     * until the admin patches them.
     */
    public admin_deposit(String date, String binUser, String status, String reason,
                         String orderId, String type, String bo, String aut) {
        this.date = date;
        this.binUser = binUser;
        this.status = status;
        this.reason = reason;
        this.orderId = orderId;
        this.type = type;
        this.bo = bo;
        this.aut = aut;
    }

    /**
     * The accessor names fix the stored keys; the deposit history searches the order id by "i".
     */
    public String getD() {
        return date;
    }

    public void setD(String date) {
        this.date = date;
    }

    public String getU() {
        return binUser;
    }

    public void setU(String binUser) {
        this.binUser = binUser;
    }

    /**
     * Holds "0" while pending and "1" once approved; the history shows any other value as
     * rejected.
     */
    public String getS() {
        return status;
    }

    public void setS(String status) {
        this.status = status;
    }

    public String getR() {
        return reason;
    }

    public void setR(String reason) {
        this.reason = reason;
    }

    public String getI() {
        return orderId;
    }

    public void setI(String orderId) {
        this.orderId = orderId;
    }

    public String getT() {
        return type;
    }

    public void setT(String type) {
        this.type = type;
    }

    public String getBo() {
        return bo;
    }

    public void setBo(String bo) {
        this.bo = bo;
    }

    public String getAut() {
        return aut;
    }

    public void setAut(String aut) {
        this.aut = aut;
    }

    /**
     * getP reads the field pin, so that field is stored under "p".
     */
    public String getP() {
        return pin;
    }

    public void setP(String pin) {
        this.pin = pin;
    }

    /**
     * iv, ct and tg stay "" until processing fills all three.
     */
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
}
