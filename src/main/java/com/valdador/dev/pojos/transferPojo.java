package com.valdador.dev.pojos;

/**
 * One transfer between two users, kept in the sender's transfer log and in the admin history.
 * The amount is encrypted as iv, ct and tg; the fee is the percentage as text.
 */
public class transferPojo {
    String date = "", senderEmail = "", receiverEmail = "",
            initVector = "", cipherText = "", authTag = "",
            fee = "";

    public transferPojo(){

    }

    public transferPojo(String date, String senderEmail, String receiverEmail, String initVector,
                        String cipherText, String authTag, String fee) {
        this.date = date;
        this.senderEmail = senderEmail;
        this.receiverEmail = receiverEmail;
        this.initVector = initVector;
        this.cipherText = cipherText;
        this.authTag = authTag;
        this.fee = fee;
    }

    /**
     * The accessor names fix the stored keys; the transfer history searches the receiver by "r".
     */
    public String getD() {
        return date;
    }

    public void setD(String date) {
        this.date = date;
    }

    public String getS() {
        return senderEmail;
    }

    public void setS(String senderEmail) {
        this.senderEmail = senderEmail;
    }

    public String getR() {
        return receiverEmail;
    }

    public void setR(String receiverEmail) {
        this.receiverEmail = receiverEmail;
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

    public String getF() {
        return fee;
    }

    public void setF(String fee) {
        this.fee = fee;
    }
}
