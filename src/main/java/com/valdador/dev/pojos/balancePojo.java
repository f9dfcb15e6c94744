package com.valdador.dev.pojos;

/**
 * One line of a user's balance log (incoming or outgoing). The amount is kept encrypted as
 * iv, ct and tg.
 */
public class balancePojo {
    String date = "", status = "", sender = "",
            initVector = "", cipherText = "", authTag = "",
            type = "";

    public balancePojo(){

    }

    public balancePojo(String date, String status, String sender, String initVector,
                       String cipherText, String authTag, String type) {
        this.date = date;
        this.status = status;
        this.sender = sender;
        this.initVector = initVector;
        this.cipherText = cipherText;
        this.authTag = authTag;
        this.type = type;
    }

    /**
     * As in req_admin_withdraw, the accessor names fix the stored keys.
     */
    public String getD() {
        return date;
    }

    public void setD(String date) {
        this.date = date;
    }

    public String getS() {
        return status;
    }

    public void setS(String status) {
        this.status = status;
    }

    /**
     * The other side of the move: the sender of an incoming line, the receiver of an outgoing one.
     */
    public String getSd() {
        return sender;
    }

    public void setSd(String sender) {
        this.sender = sender;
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

    public String getT() {
        return type;
    }

    public void setT(String type) {
        this.type = type;
    }
}
