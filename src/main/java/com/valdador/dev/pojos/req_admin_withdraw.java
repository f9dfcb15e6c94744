/*
 * Holds one withdrawal record as fifteen String fields: who asked (username, email, phone, userId,
 * referralId), the withdrawal itself (date, status, reason, fee, orderId, bankId, withdrawId), and
 * an encrypted payload split into initVector, cipherText and authTag. Each field starts as an
 * empty string rather than null. Each field is read and written through a getter/setter pair with
 * a short name, such as getWi/setWi for withdrawId or getF/setF for fee.
 */
package com.valdador.dev.pojos;

public class  req_admin_withdraw {
    /**
     * Fields are package-private, so code outside this package reaches them only through the
     * accessors below.
     */
    String date = "", username = "", email = "", status = ""
            , reason = "", phone = "", fee = "",
            initVector = "",cipherText = "",
            authTag = "",userId = "",referralId = "",
            orderId = "",bankId = "",withdrawId = "";



        /**
         * Leaves every field at its empty-string default; setters fill them in afterwards.
         */
        public req_admin_withdraw(){

        }

    /**
     * The parameter order differs from the field order (email is third, fee is seventh), so
     * positional calls must follow this list. All fifteen fields are assigned, so passing null
     * here replaces the empty default with null.
     */
    public req_admin_withdraw(String date, String username,String email, String status, String reason,String phone,
     String fee,     String initVector,
              String cipherText,      String authTag,
              String userId,     String referralId,
              String orderId,String bankId,String withdrawId) {
        this.date = date;
        this.username = username;
        this.status = status;
        this.reason = reason;
        this.phone = phone;
        this.initVector = initVector;
        this.cipherText = cipherText;
        this.authTag = authTag;
        this.userId = userId;
        this.referralId = referralId;
        this.orderId = orderId;
        this.email = email;
        this.bankId = bankId;
        this.fee = fee;
        this.withdrawId = withdrawId;

    }

    public String getWi() {
        return withdrawId;
    }

    public void setWi(String withdrawId) {
        this.withdrawId = withdrawId;
    }

    public String getF() {
        return fee;
    }

    public void setF(String fee) {
        this.fee = fee;
    }

    public String getBi() {
        return bankId;
    }

    public void setBi(String bankId) {
        this.bankId = bankId;
    }

    public String getOi() {
        return orderId;
    }

    public void setOi(String orderId) {
        this.orderId = orderId;
    }

    public String getE() {
        return email;
    }

    public void setE(String email) {
        this.email = email;
    }

    public String getUi() {
            return userId;
        }
        public void setUi(String userId) {
            this.userId = userId;
        }


    public String getRi() {
        return referralId;
    }

    public void setRi(String referralId) {
        this.referralId = referralId;
    }

    /**
     * The initVector, cipherText and authTag accessors pair with the iv, ct and tg arguments of
     * CryptoHelper.decryptInPutValues. That method skips decryption and returns an empty string
     * only when one of the three is null.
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

        public String getP() {
            return phone;
        }
        public void setP(String phone) {
            this.phone = phone;
        }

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


    }
