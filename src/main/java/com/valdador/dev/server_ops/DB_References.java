/*
 * Gives named access to fixed locations in the default Firebase Realtime Database. The constructor
 * takes the root reference once, and each method returns a child of it under a short key, such as
 * users() at "US" or user_withdraw() at "UWD". The total_user_* methods go one level deeper, to
 * TTS/<userId>/<code>, so all per-user totals sit under the node that total_transactions()
 * returns. These methods only build references; no reads, writes or listeners happen here.
 */
package com.valdador.dev.server_ops;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

/*
 *
 *   To manage and save tree space it is a good idea to refer to short id
 */
public class DB_References {
    /**
     * Both fields are set once in the constructor and reused by every method. They are
     * package-private, so same-package code can reach the root directly.
     */
    FirebaseDatabase database;
    DatabaseReference myRef;


    public DB_References() {
        // getInstance() returns the app's default database object, so separate DB_References
        // instances address the same tree.
        database = FirebaseDatabase.getInstance();
        myRef = database.getReference();
    }


    public DatabaseReference test() {
        return myRef.child("test");
    }
    public DatabaseReference users() {
        // Changing any key string relocates that data: records already stored under the old key
        // stay there, and this method stops returning them.
        return myRef.child("US");
    }
    public DatabaseReference user_deposit() {
        return myRef.child("UDP");
    }
    public DatabaseReference user_withdraw() {
        return myRef.child("UWD");
    }
    public DatabaseReference user_promo_codes() {
        return myRef.child("UPCS");
    }
    public DatabaseReference promo_codes() {
        return myRef.child("PCS");
    }
    public DatabaseReference new_promo_codes() {
        return myRef.child("NPC");
    }
    public DatabaseReference expired_promo() {
        return myRef.child("EPC");
    }
    public DatabaseReference user_transfer() {
        return myRef.child("UTF");
    }
    public DatabaseReference user_ip() {
        return myRef.child("UIP");
    }

    public DatabaseReference referralCode() {
        return myRef.child("RC");
    }

    public DatabaseReference mlm() {
        return myRef.child("MLM");
    }

    public DatabaseReference Referral_codes() {
        return myRef.child("RFL");
    }
    public DatabaseReference gradiant() {
        return myRef.child("GRD");
    }
    public DatabaseReference userMainDashboard() {
        return myRef.child("UMD");
    }
    public DatabaseReference user_login() {return myRef.child("ULG");    }
    public DatabaseReference main_Dashboard() {
        return myRef.child("MDB");
    }
    /**
     * Returns the parent of every per-user total below it, so a listener attached here receives
     * all users' totals at once.
     */
    public DatabaseReference total_transactions() {
        return myRef.child("TTS");
    }
    /**
     * userId becomes a path segment. Firebase's child() rejects null and paths containing '.',
     * '#', '$', '[' or ']', so such an id throws here. For userId "u1" the result points at
     * TTS/u1/TUW.
     */
    public DatabaseReference total_user_withdraw(String userId) {
        return myRef.child("TTS").child(userId).child("TUW");
    }
    public DatabaseReference total_user_balance(String userId) {
        return myRef.child("TTS").child(userId).child("TUB");
    }
    public DatabaseReference total_user_transfer(String userId) {
        return myRef.child("TTS").child(userId).child("TUT");
    }
    public DatabaseReference total_user_purchases(String userId) {
        return myRef.child("TTS").child(userId).child("TUP");
    }
    /**
     * Unlike its neighbours, the deposit total uses the code "TDC" rather than a "TU"-prefixed
     * one.
     */
    public DatabaseReference total_user_deposits(String userId) {
        return myRef.child("TTS").child(userId).child("TDC");
    }
    public DatabaseReference id_of_referral() {
        return myRef.child("IOR");
    }
    public DatabaseReference user_for_admin() {
        return myRef.child("UFA");
    }
    public DatabaseReference user_balance_log_increment() {
        return myRef.child("UBLI");
    }
    public DatabaseReference user_balance_log_decrement() {
        return myRef.child("UBLD");
    }
    //each user's branch
    public DatabaseReference user_Dashboard() {
        return myRef.child("UDB");
    }
    //account deposits
    public DatabaseReference new_request_deposit() {
        return myRef.child("NRD");
    }
    public DatabaseReference unique_order_deposit_id() {
        return myRef.child("UOI");
    }
    //transfer requests history
    public DatabaseReference admin_transfer_history() {
        return myRef.child("ATH");
    }
    public DatabaseReference history_request_deposit() {
        return myRef.child("HRD");
    }
    //withdraw
    public DatabaseReference new_request_withdraw() {
        return myRef.child("NRW");
    }
    public DatabaseReference history_request_withdraw() {
        return myRef.child("HRW");
    }
    //history of transactions
    public DatabaseReference admin_credit_history() {
        return myRef.child("ACH");
    }
    public DatabaseReference admin_deduct_history() {
        return myRef.child("ADH");
    }
    public DatabaseReference admin_indebted_history() {
        return myRef.child("AIH");
    }
    //promo code purchased
    public DatabaseReference promo_Purchased() {
        return myRef.child("PCP");
    }
    public DatabaseReference security_code() {
        return myRef.child("SCD");
    }
    public DatabaseReference universal_date() {
        return myRef.child("UD");
    }
    public DatabaseReference admin_imgs_storage() {
        return myRef.child("AIS");
    }
    //qr code lists
    public DatabaseReference qr_code_list() {return myRef.child("QCL");}
    public DatabaseReference qr_code() {return myRef.child("QC");}
    /**
     * Nested two levels deep: the image node lives at AAS/IMG, not directly under the root.
     */
    public DatabaseReference img() {return myRef.child("AAS").child("IMG");}
    public DatabaseReference terms_master() {return myRef.child("TRM");}
    public DatabaseReference privacy_master() {return myRef.child("PRM");}
    //admin settings
    public DatabaseReference admin_setting() {return myRef.child("ASDB");}


}
