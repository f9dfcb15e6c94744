package com.valdador.dev.pojos;

/**
 * The short copy of a user that the admin's user list reads. Its keys match the ones users uses
 * for the same data; usersOps later patches "s" (suspended) and "a" (activation) in place.
 */
public class userForAdmin {
    String userId = "", country = "", email = "", fullName = "",
            username = "", status = "", activation = "",
            startDate = "", referral = "";

    public userForAdmin(){

    }

    public userForAdmin(String userId, String country, String email, String fullName,
                        String username, String status, String activation,
                        String startDate, String referral) {
        this.userId = userId;
        this.country = country;
        this.email = email;
        this.fullName = fullName;
        this.username = username;
        this.status = status;
        this.activation = activation;
        this.startDate = startDate;
        this.referral = referral;
    }

    public String getI() {
        return userId;
    }

    public void setI(String userId) {
        this.userId = userId;
    }

    public String getC() {
        return country;
    }

    public void setC(String country) {
        this.country = country;
    }

    public String getE() {
        return email;
    }

    public void setE(String email) {
        this.email = email;
    }

    public String getF() {
        return fullName;
    }

    public void setF(String fullName) {
        this.fullName = fullName;
    }

    public String getU() {
        return username;
    }

    public void setU(String username) {
        this.username = username;
    }

    public String getS() {
        return status;
    }

    public void setS(String status) {
        this.status = status;
    }

    public String getA() {
        return activation;
    }

    public void setA(String activation) {
        this.activation = activation;
    }

    public String getSd() {
        return startDate;
    }

    public void setSd(String startDate) {
        this.startDate = startDate;
    }

    public String getR() {
        return referral;
    }

    public void setR(String referral) {
        this.referral = referral;
    }
}
