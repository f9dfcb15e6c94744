/*
 * Fills a RecyclerView with one kind of history record read from a database node. setAdapter
 * creates the row list and a genericAdapter whose bind callback hands each item to the row filler
 * chosen by kind. setLast5CallSetup then builds a last5ItemsCall on that adapter to load and page
 * the data, and setSearchSetup, which needs that call, adds a search on one child key. Encrypted
 * amounts are decrypted per row as it is bound, and rows that carry a status share one colour
 * scheme.
 */
package com.valdador.dev.fragments_ops;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DatabaseReference;
import com.valdador.dev.R;
import com.valdador.dev.adapters.genericAdapter;
import com.valdador.dev.databinding.SingleDepositBinding;
import com.valdador.dev.databinding.SingleTermsPrivacyUserBinding;
import com.valdador.dev.databinding.SingleTransferBinding;
import com.valdador.dev.databinding.SingleUserPromoBinding;
import com.valdador.dev.databinding.SingleWithdrawalBinding;
import com.valdador.dev.pojos.admin_deposit;
import com.valdador.dev.pojos.promo_pojo;
import com.valdador.dev.pojos.terms_privacy_pojo;
import com.valdador.dev.pojos.transferPojo;
import com.valdador.dev.pojos.withdraw;
import com.valdador.dev.secure_password.CryptoHelper;
import com.valdador.dev.server_ops.last5ItemsCall;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Wires a history list the way balanceFragment does by hand: a genericAdapter on the RecyclerView,
 * a last5ItemsCall on the node for the newest-first pages, and optionally a search box. kind picks
 * how a row is filled: 2 deposit, 3 user promo, 4 transfer, 5 withdrawal, 6 terms or privacy.
 */
public class adapterCalls<T> {

    /**
     * Values accepted for kind; any other value leaves rows as their layout inflated them.
     */
    private static final int KIND_DEPOSIT = 2;
    private static final int KIND_USER_PROMO = 3;
    private static final int KIND_TRANSFER = 4;
    private static final int KIND_WITHDRAWAL = 5;
    private static final int KIND_TERMS_PRIVACY = 6;

    Context context;
    DatabaseReference server;
    RecyclerView recyclerView;
    Class<T> modelClass;
    List<T> myList;
    genericAdapter<T> adapter;
    /**
     * Null until setLast5CallSetup runs, so setSearchSetup must come after it.
     */
    last5ItemsCall<T> call;
    /**
     * Set by setAdapter and read for every bound row.
     */
    int kind;

    public adapterCalls(Context context, DatabaseReference server, RecyclerView recyclerView, Class<T> modelClass) {
        this.context = context;
        this.server = server;
        this.recyclerView = recyclerView;
        this.modelClass = modelClass;
    }

    /**
     * Must run before setLast5CallSetup, which hands this adapter to the last5ItemsCall.
     */
    public void setAdapter(int rowLayout, int kind) {
        this.kind = kind;
        // A new empty list on each call, so running setAdapter again starts the rows over.
        myList = new ArrayList<>();
        // Every bound row goes through setHolder, so the row layout must contain the views that
        // the filler for kind binds.
        adapter = new genericAdapter<>(myList, rowLayout, (holder, item, position) -> setHolder(holder, item));

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
    }

    /**
     * Loads the newest page and pages back in time as the list is scrolled to its end.
     */
    public void setLast5CallSetup() {
        call = new last5ItemsCall<>(server, modelClass, adapter);
        // The fragment manager is null when the context is not a FragmentActivity; see
        // getFragmentManager.
        call.setProgressDialogOps(context, getFragmentManager());
        call.setupPagination(recyclerView);
        call.loadLast5ItemsForFirstTime();
    }

    /**
     * The button shows the children whose childKey equals the typed text, newest first. Emptying
     * the field brings the newest page back.
     */
    public void setSearchSetup(EditText searchField, AppCompatButton searchBtn, String childKey) {
        call.checkTextChanged(searchField);
        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text = searchField.getText().toString().trim();
                // An empty field starts no search, and the list stays as it is.
                if (text.isEmpty()) {
                    return;
                }
                // childKey is the stored key to compare, such as "i" for a deposit's order id.
                call.searchItemsInNodeByString(childKey, text, modelClass, new last5ItemsCall.OnDataRetrievedListener<T>() {
                    @Override
                    public void onDataRetrieved(List<T> items) {
                        // Matches come back oldest key first; reversed to read like the pages.
                        Collections.reverse(items);
                        adapter.updateList(items);
                    }

                    @Override
                    public void onError(String message) {
                        // A failed search is only logged; nothing here changes the rows already
                        // shown.
                        Log.e("Firebase", "Search failed: " + message);
                    }
                });
            }
        });
    }

    private FragmentManager getFragmentManager() {
        // Only an activity context yields a fragment manager; an application context gives null.
        if (context instanceof FragmentActivity) {
            return ((FragmentActivity) context).getSupportFragmentManager();
        }
        return null;
    }

    private void setHolder(genericAdapter.GenericViewHolder holder, T item) {
        // item is cast to the class that kind names, so modelClass must match kind or binding
        // throws ClassCastException.
        if (kind == KIND_DEPOSIT) {
            setDepositHolder(holder, (admin_deposit) item);
        } else if (kind == KIND_USER_PROMO) {
            setUserPromoHolder(holder, (promo_pojo) item);
        } else if (kind == KIND_TRANSFER) {
            setTransferHolder(holder, (transferPojo) item);
        } else if (kind == KIND_WITHDRAWAL) {
            setWithdrawalHolder(holder, (withdraw) item);
        } else if (kind == KIND_TERMS_PRIVACY) {
            setTermsPrivacyHolder(holder, (terms_privacy_pojo) item);
        }
    }

    private void setDepositHolder(genericAdapter.GenericViewHolder holder, admin_deposit item) {
        // bind attaches the generated binding to the row's existing views, so a recycled row is
        // simply overwritten field by field.
        SingleDepositBinding row = SingleDepositBinding.bind(holder.itemView);
        row.date.setText(item.getD());
        row.binUser.setText(item.getU());
        row.orderID.setText(item.getI());
        // The amount is only there once the admin has processed the deposit.
        row.amount.setText(decryptAmount(item.getIv(), item.getCt(), item.getTg()));
        row.reason.setText(item.getR());
        // Deposits and withdrawals share the status colours; transfers are always green and promos
        // carry no status.
        setStatus(row.status, row.progressLine, item.getS());
    }

    private void setUserPromoHolder(genericAdapter.GenericViewHolder holder, promo_pojo item) {
        SingleUserPromoBinding row = SingleUserPromoBinding.bind(holder.itemView);
        row.upDate.setText(item.getD());
        row.upCode.setText(item.getP());
        row.upOrderNum.setText(String.valueOf(item.getI()));
        row.upAmount.setText(decryptAmount(item.getIv(), item.getCt(), item.getTg()));
    }

    private void setTransferHolder(genericAdapter.GenericViewHolder holder, transferPojo item) {
        SingleTransferBinding row = SingleTransferBinding.bind(holder.itemView);
        row.tfDate.setText(item.getD());
        row.receiver.setText(item.getR());
        // Decrypted once and reused for the net amount; it is "" when any encrypted part is
        // missing.
        String amount = decryptAmount(item.getIv(), item.getCt(), item.getTg());
        row.tfAmount.setText(amount);
        row.tfTransFee.setText(item.getF());
        // With an empty amount parseDouble fails, so the net cell is blank too.
        row.tfNtAmount.setText(netAmount(amount, item.getF()));
        // A transfer is done once it is logged, so every row carries the success colour.
        row.tsProgressLine.setBackgroundColor(ContextCompat.getColor(context, R.color.green));
    }

    private void setWithdrawalHolder(genericAdapter.GenericViewHolder holder, withdraw item) {
        SingleWithdrawalBinding row = SingleWithdrawalBinding.bind(holder.itemView);
        row.wDate.setText(item.getD());
        row.wBinUser.setText(item.getU());
        row.wBinId.setText(item.getBi());
        row.wOrderId.setText(item.getO());
        String amount = decryptAmount(item.getIv(), item.getCt(), item.getTg());
        row.wAmount.setText(amount);
        row.wFee.setText(item.getF());
        row.wNtAmount.setText(netAmount(amount, item.getF()));
        row.wReason.setText(item.getR());
        setStatus(row.wStatus, row.withProgressLine, item.getS());
    }

    private void setTermsPrivacyHolder(genericAdapter.GenericViewHolder holder, terms_privacy_pojo item) {
        SingleTermsPrivacyUserBinding row = SingleTermsPrivacyUserBinding.bind(holder.itemView);
        row.title.setText(item.getT());
        // For this record getS is the subject text, not a status.
        row.subject.setText(item.getS());
    }

    /**
     * Request statuses: "0" waits for the admin (grey), "1" is approved (green), anything else was
     * rejected (red). The text and the side line take the same colour.
     */
    private void setStatus(TextView status, LinearLayout progressLine, String s) {
        int color;
        // Compared constant-first, so a null status falls through to Rejected instead of throwing.
        if ("0".equals(s)) {
            status.setText("Pending");
            color = ContextCompat.getColor(context, R.color.grey);
        } else if ("1".equals(s)) {
            status.setText("Approved");
            color = ContextCompat.getColor(context, R.color.green);
        } else {
            status.setText("Rejected");
            color = ContextCompat.getColor(context, R.color.red);
        }
        status.setTextColor(color);
        progressLine.setBackgroundColor(color);
    }

    /**
     * Empty while any of the three parts is missing, as for a deposit the admin has not processed.
     */
    private String decryptAmount(String iv, String ct, String tg) {
        // Both null and "" count as missing, so an unprocessed deposit with its "" defaults shows
        // a blank amount instead of reaching CryptoHelper.
        if (iv == null || ct == null || tg == null || iv.isEmpty() || ct.isEmpty() || tg.isEmpty()) {
            return "";
        }
        return CryptoHelper.decryptInPutValues(iv, ct, tg);
    }

    /**
     * The amount less the fee percentage, to two decimals. Example: 100.00 at 5 gives 95.00.
     * Empty when either value is not a number.
     */
    private String netAmount(String amount, String feePercent) {
        try {
            double amountVal = Double.parseDouble(amount);
            double fee = Double.parseDouble(feePercent);
            // Locale.US keeps a dot as the decimal separator on any device. Example: amount 80
            // with fee 2.5 gives 80 - 0.025 * 80 = 78, shown as 78.00.
            return String.format(Locale.US, "%.2f", amountVal - (fee / 100.0) * amountVal);
        } catch (NumberFormatException | NullPointerException e) {
            return "";
        }
    }
}
