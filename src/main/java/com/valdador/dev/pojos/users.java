/*
 * Holds one user's profile and account data as twenty-one String fields. The numeric-looking
 * fields status, attempts, spendingLimit, depositRatio and supportLevel start as "0", and the rest
 * start as empty strings. The thirteen-argument constructor fills identity and login data. It
 * leaves the counters, signupDate, supportLevel and the initVector/cipherText/authTag triple at
 * their defaults, to be set through setters. Accessors use short names, and getI, not getU,
 * returns userId.
 */
package com.valdador.dev.pojos;

/**
 * <p>
 *     This class is used as the user details table's structure
 * </p>
 */
public class users {
    /**
     * Counters are stored as decimal text, so any arithmetic on them needs parsing first. The "0"
     * defaults let a fresh object parse as zero, whereas parsing an empty string with
     * Integer.parseInt would throw NumberFormatException.
     */
    String userId = "",
            IP = "",
            country = "",
            email = "",
            firstName = "",
            lastName = "",
            username = "",
            birthDate = "",
            gender = "",
            R = "",
            recoveryPin = "",
            status = "0",
            attempts = "0",
            signupDate = "",
            spendingLimit = "0",
            token = "",
            depositRatio = "0",
            initVector = "",
            cipherText = "",
            authTag = "", supportLevel = "0";
    /**
     * Keeps all defaults, so status, attempts, spendingLimit, depositRatio and supportLevel read
     * "0" until set.
     */
    public users(){

    }



    /**
     * Argument r comes before recoveryPin in the list but is assigned after it, so positional
     * callers must follow the parameter order. Null arguments replace the defaults with null.
     */
    public users( String userId, String ip, String country, String email,
                  String firstName, String lastName, String username,
                  String birthDate, String gender, String r, String recoveryPin,
                  String status,String token){
        this.userId = userId;
        this.IP = ip;
        this.country = country;
        this.email = email;
        this.firstName = firstName;
        this.lastName = lastName;
        this.username = username;
        this.birthDate = birthDate;
        this.gender = gender;
        this.recoveryPin = recoveryPin;
        this.R = r;
        this.status = status;
        this.token = token;
    }


    public String getDr() {
        return depositRatio;
    }

    public void setDr(String depositRatio) {
        this.depositRatio = depositRatio;
    }

    public String getSpt() {
        return supportLevel;
    }

    public void setSpt(String supportLevel) {
        this.supportLevel = supportLevel;
    }

    public String getT() {
        return token;
    }

    public void setT(String token) {
        this.token = token;
    }

    public String getRp() {
        return recoveryPin;
    }

    public void setRp(String recoveryPin) {
        this.recoveryPin = recoveryPin;
    }

    public String getSp() {
        return spendingLimit;
    }

    public void setSp(String spendingLimit) {
        this.spendingLimit = spendingLimit;
    }

    public String getSd() {
        return signupDate;
    }

    public void setSd(String signupDate) {
        this.signupDate = signupDate;
    }

    public String getA() {
        return attempts;
    }

    public void setA(String attempts) {
        this.attempts = attempts;
    }

    /**
     * initVector, cipherText and authTag match the Base64 iv, ct and tg strings that
     * CryptoHelper.encrypt returns and that CryptoHelper.decryptInPutValues takes back.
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

        public String getS() {
            return status;
        }

        public void setS(String status) {
            this.status = status;
        }

        public String getIP() {
            return IP;
        }
        public void setIP(String IP) {
            this.IP = IP;
        }
    /**
     * getI/setI map to userId while getU/setU map to username, so the two pairs are easy to swap
     * by mistake.
     */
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
        return firstName;
    }
    public void setF(String firstName) {
        this.firstName = firstName;
    }
    public String getL() {
        return lastName;
    }
    public void setL(String lastName) {
        this.lastName = lastName;
    }
    public String getU() {
        return username;
    }
    public void setU(String username) {
        this.username = username;
    }
    public String getB() {
        return birthDate;
    }
    public void setB(String birthDate) {
        this.birthDate = birthDate;
    }
    public String getG() {
        return gender;
    }
    public void setG(String gender) {
        this.gender = gender;
    }
    public String getR() {
        return R;
    }
    public void setR(String r) {
        this.R = r;
    }
}
