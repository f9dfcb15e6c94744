package com.valdador.dev.pojos;

/**
 * One terms or privacy item: a title and its text. The id is the item's own push key, which
 * termsPrivacyOps sets before writing so edits and removals can find it.
 */
public class terms_privacy_pojo {
    String id = "", title = "", subject = "";

    public terms_privacy_pojo(){

    }

    public String getI() {
        return id;
    }

    public void setI(String id) {
        this.id = id;
    }

    public String getT() {
        return title;
    }

    public void setT(String title) {
        this.title = title;
    }

    public String getS() {
        return subject;
    }

    public void setS(String subject) {
        this.subject = subject;
    }
}
