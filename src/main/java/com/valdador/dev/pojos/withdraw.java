package com.valdador.dev.pojos;

/**
 * One withdrawal as the user sees it in the withdrawal history. The amount is encrypted as iv,
 * ct and tg. When the admin processes the request, withdrawOps patches the order id (o), status
 * (s), phone (p) and reason (r) children in place.
 */
public class withdraw {
    String date = "", email = "", bankId = "", binUsername = "",
            status = "", reason = "", phone = "", fee = "",
            initVector = "", cipherText = "", authTag = "",
            orderId = "";

    public withdraw(){

    }

    public withdraw(String date, String email, String bankId, String binUsername, String status,
                    String reason, String phone, String fee, String initVector,
                    String cipherText, String authTag, String orderId) {
        this.date = date;
        this.email = email;
        this.bankId = bankId;
        this.binUsername = binUsername;
        this.status = status;
        this.reason = reason;
        this.phone = phone;
        this.fee = fee;
        this.initVector = initVector;
        this.cipherText = cipherText;
        this.authTag = authTag;
        this.orderId = orderId;
    }

    /**
     * The accessor names fix the stored keys, the same ones req_admin_withdraw uses, except that
     * the order id is "o" here.
     */
    public String getD() {
        return date;
    }

    public void setD(String date) {
        this.date = date;
    }

    public String getE() {
        return email;
    }

    public void setE(String email) {
        this.email = email;
    }

    public String getBi() {
        return bankId;
    }

    public void setBi(String bankId) {
        this.bankId = bankId;
    }

    public String getU() {
        return binUsername;
    }

    public void setU(String binUsername) {
        this.binUsername = binUsername;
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
        return phone;
    }

    public void setP(String phone) {
        this.phone = phone;
    }

    public String getF() {
        return fee;
    }

    public void setF(String fee) {
        this.fee = fee;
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

    public String getO() {
        return orderId;
    }

    public void setO(String orderId) {
        this.orderId = orderId;
    }
}
