package com.valdador.dev.pojos;

/**
 * One admin credit or deduction entry. The amount is encrypted as iv, ct and tg, which
 * creditOps decrypts to add to the global credit or debit total.
 */
public class creditPojo {
    String initVector = "", cipherText = "", authTag = "";

    public creditPojo(){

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
