package com.valdador.dev.pojos;

/**
 * Holds one deposit request as the admin sees it, as plain strings, like req_admin_withdraw.
 */
public class req_admin_deposit {
    /**
     * Every field starts as an empty string, so iv, ct and tg read as "" until the admin
     * enters the amount.
     */
    String date = "", username = "", email = "", status = "",
            reason = "", pin = "",
            initVector = "", cipherText = "", authTag = "",
            userId = "", requestId = "", orderId = "",
            depositId = "", uniqueOrderKey = "", team = "";

    public req_admin_deposit(){

    }

    /**
     * Assigns every field. depositId is the key of the user's own deposit entry, and
     * uniqueOrderKey the key of the order id entry in the unique order list.
     */
    public req_admin_deposit(String date, String username, String email, String status,
                             String reason, String pin, String initVector,
                             String cipherText, String authTag, String userId,
                             String requestId, String orderId, String depositId,
                             String uniqueOrderKey, String team) {
        this.date = date;
        this.username = username;
        this.email = email;
        this.status = status;
        this.reason = reason;
        this.pin = pin;
        this.initVector = initVector;
        this.cipherText = cipherText;
        this.authTag = authTag;
        this.userId = userId;
        this.requestId = requestId;
        this.orderId = orderId;
        this.depositId = depositId;
        this.uniqueOrderKey = uniqueOrderKey;
        this.team = team;
    }

    /**
     * The accessor names fix the stored keys.
     */
    public String getD() {
        return date;
    }

    public void setD(String date) {
        this.date = date;
    }

    public String getU() {
        return username;
    }

    public void setU(String username) {
        this.username = username;
    }

    public String getE() {
        return email;
    }

    public void setE(String email) {
        this.email = email;
    }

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

    public String getP() {
        return pin;
    }

    public void setP(String pin) {
        this.pin = pin;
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

    public String getUi() {
        return userId;
    }

    public void setUi(String userId) {
        this.userId = userId;
    }

    public String getRi() {
        return requestId;
    }

    public void setRi(String requestId) {
        this.requestId = requestId;
    }

    public String getOi() {
        return orderId;
    }

    public void setOi(String orderId) {
        this.orderId = orderId;
    }

    public String getDi() {
        return depositId;
    }

    public void setDi(String depositId) {
        this.depositId = depositId;
    }

    public String getUdr() {
        return uniqueOrderKey;
    }

    public void setUdr(String uniqueOrderKey) {
        this.uniqueOrderKey = uniqueOrderKey;
    }

    public String getTeam() {
        return team;
    }

    public void setTeam(String team) {
        this.team = team;
    }
}
