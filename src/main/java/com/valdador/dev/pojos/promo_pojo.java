package com.valdador.dev.pojos;

/**
 * One promo code. A new code has status "1" (valid) and empty claim fields; claiming it sets
 * status "0", the buyer's email, order number, date and the encrypted amount.
 */
public class promo_pojo {
    String date = "", promoCode = "", email = "", status = "",
            initVector = "", cipherText = "", authTag = "";
    /**
     * The buyer's order number, stored as a number, not text.
     */
    int orderNum = 0;

    public promo_pojo(){

    }

    public promo_pojo(String date, String promoCode, String email, String status,
                      String initVector, String cipherText, String authTag, int orderNum) {
        this.date = date;
        this.promoCode = promoCode;
        this.email = email;
        this.status = status;
        this.initVector = initVector;
        this.cipherText = cipherText;
        this.authTag = authTag;
        this.orderNum = orderNum;
    }

    /**
     * The accessor names fix the stored keys; promoOps looks codes up by "p" and valid ones by "s".
     */
    public String getP() {
        return promoCode;
    }

    public void setP(String promoCode) {
        this.promoCode = promoCode;
    }

    public String getS() {
        return status;
    }

    public void setS(String status) {
        this.status = status;
    }

    public String getE() {
        return email;
    }

    public void setE(String email) {
        this.email = email;
    }

    public int getI() {
        return orderNum;
    }

    public void setI(int orderNum) {
        this.orderNum = orderNum;
    }

    public String getD() {
        return date;
    }

    public void setD(String date) {
        this.date = date;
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
}
