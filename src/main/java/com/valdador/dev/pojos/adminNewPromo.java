/*
 * Pairs a promo code with its id, stored through the getP and getI accessors under the keys "p"
 * and "i".
 */
package com.valdador.dev.pojos;

/**
 * One entry of the admin's list of valid (unclaimed) promo codes, keyed by the code's id in the
 * main promo list.
 */
public class adminNewPromo {
    /**
     * With "" defaults, a record missing either key reads back as empty, not null.
     */
    String promoCode = "", promoId = "";

    public adminNewPromo(){

    }

    public adminNewPromo(String promoCode, String promoId) {
        this.promoCode = promoCode;
        this.promoId = promoId;
    }

    public String getP() {
        return promoCode;
    }

    public void setP(String promoCode) {
        this.promoCode = promoCode;
    }

    public String getI() {
        return promoId;
    }

    public void setI(String promoId) {
        this.promoId = promoId;
    }
}
