/*
 * Runs the withdrawal request form: it loads the fee percentage, the minimum withdrawal and the
 * user's balance asynchronously into views, and reruns validation after every edit of the amount,
 * Binance username and Binance ID fields. Validation snapshots the field texts into fields and
 * sets isClickable; the send button reads that flag. Sending shows a blocking progress dialog,
 * fetches the current date and checks through withdrawOps for an earlier request. Only a first
 * request goes on to decrementBalanceFun, which rereads the balance from the server before
 * submitting an encrypted decrement record. The fee and minimum are stored only as view text,
 * which validation reads back.
 */
package com.valdador.dev.ui.user.withdrawal;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.valdador.dev.CustomProgressDialog;
import com.valdador.dev.R;
import com.valdador.dev.databinding.FragmentWithdrawBinding;
import com.valdador.dev.fragments_ops.BaseFragment;
import com.valdador.dev.fragments_ops.SecureUserManager;
import com.valdador.dev.fragments_ops.mFragmentNavigator;
import com.valdador.dev.fragments_ops.onlyEnglishChars;
import com.valdador.dev.pojos.users;
import com.valdador.dev.secure_password.CryptoHelper;
import com.valdador.dev.server_ops.DB_References;
import com.valdador.dev.server_ops.adminSettingOps;
import com.valdador.dev.server_ops.balanceOps;
import com.valdador.dev.server_ops.dateOps;
import com.valdador.dev.server_ops.totalUserTransaction;
import com.valdador.dev.server_ops.withdrawOps;
import com.valdador.dev.ui.user.home.userHomeFragment;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class addWithdrawFragment extends BaseFragment {
    private FragmentWithdrawBinding binding;
    FirebaseDatabase database;
    DatabaseReference myRef;
    SecureUserManager secureUserManager;
    users user;
    DB_References ref;
    CustomProgressDialog progressDialog;
    /**
     * Balance text as last received. It is null until getBalance's callback arrives and is
     * replaced after a successful decrement, so later validations compare against the new figure.
     */
    String balanceVal;

    /**
     * True only when validation passed every check. failedMessage sets it back to false, and the
     * click handler ignores taps while it is false.
     */
    boolean isClickable = false;
    /**
     * Fee as a fraction with two decimals, written by validation when it passes: a fee setting of
     * 5 gives "0.05".
     */
    String WithdrawalFeeVal = "";
    /**
     * Unrounded amount from the last passing validation. The request map and the decrement use
     * this value, not the live field text.
     */
    double validAmount = 0.0;
    /**
     * The next four fields hold trimmed snapshots of the inputs from the most recent validation
     * run, and callDateFun puts them into the request map.
     */
    String Amount;
    String BinUsername;
    String BinanceID;
    String WithdrawalFee;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Override back button press
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // mfragmentNavigator is assigned in onCreateView, so this replacement goes into
                // that child container.
                mfragmentNavigator.switchFragment(new userHomeFragment());
            }
        });
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentWithdrawBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        // Child fragments such as the history screen are placed into the R.id.addWithdrawal
        // container through the child fragment manager.
        mfragmentNavigator = new mFragmentNavigator(getChildFragmentManager(), R.id.addWithdrawal);


        secureUserManager = SecureUserManager.getInstance(requireContext());
        user = secureUserManager.getUser();
        database = FirebaseDatabase.getInstance();
        myRef = database.getReference();
        ref = new DB_References();
        progressDialog = new CustomProgressDialog();
        onlyEnglishChars ec = new onlyEnglishChars();
        ec.setEnglishCharsForEmail(binding.edBinUsername);

        adminSettingOps feeSetting = new adminSettingOps(requireActivity().getSupportFragmentManager());
        // The fee percentage arrives later and is kept only as the WithdrawalFee view's text,
        // which validation parses on each run.
        feeSetting.get1MasterSetting("WCM", new adminSettingOps.OnMasterSettingListener() {
            @Override
            public void onMasterSettingListened(String WCM_Value, String TZ, String WithdrawPerDay) {
                binding.WithdrawalFee.setText(WCM_Value);
            }
        });

        adminSettingOps minWithdrawSetting = new adminSettingOps(requireActivity().getSupportFragmentManager());
        // The minimum withdrawal is kept as the md view's text, which validation reads back as the
        // threshold.
        minWithdrawSetting.get1MasterSettingWithDialog("MNW", new adminSettingOps.OnMasterSettingWithDialogListener() {
            @Override
            public void onMasterSettingWithDialogListened(String MNW_Value, String Bonus_Value, String Min_Withdraw) {
                binding.md.setText(MNW_Value);
            }
        });

        // Until this callback fills balanceVal, validation treats the balance as zero.
        getBalance();

        // Any change in these three fields reruns the whole validation, so the button state always
        // follows the latest text.
        checkTextChanged(binding.edAmount);
        checkTextChanged(binding.edBinUsername);
        checkTextChanged(binding.edBinanceID);

        binding.SendRequestBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isClickable) {
                    // Disables the button at once, so a second tap cannot start another request
                    // while the first is in flight.
                    failedMessage("");
                    callDateFun();
                }
            }
        });

        textOnClickNavigateTo(
                binding.history,
                new historyWithdrawalFragment()
        );
        //remove all fragment views if there is old ones
        mfragmentNavigator.checkNullAndRemoveAllViews(container);
        return root;
    }

    private void checkTextChanged(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // No action needed before text changes
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // No action needed on text changed
            }
            @Override
            public void afterTextChanged(Editable s) {
                // Check if fields are not empty and update button states accordingly
                validation();
            }
        });
    }


    /**
     * Recomputes the net amount and decides the button state. Checks run in this order: empty
     * amount, settings present, balance, minimum, Binance username, Binance ID, and the first
     * failure sets the message. Example: amount 100, fee 5 and minimum 10 give fee 5 and net
     * "95.00". With a balance of 150 and both IDs filled in, the button turns green. With a
     * balance of 50, it shows "not enough".
     */
    private void validation() {

        Amount = binding.edAmount.getText().toString().trim();
        BinUsername = binding.edBinUsername.getText().toString().trim();
        BinanceID = binding.edBinanceID.getText().toString().trim();
        WithdrawalFee = binding.WithdrawalFee.getText().toString().trim();

        // Starts from the refused state, so every early return leaves the button disabled. md is
        // shown again because failedMessage hides it.
        failedMessage("The minimum withdrawal is $ ");
        binding.md.setVisibility(View.VISIBLE);
        binding.md.setTextColor(ContextCompat.getColor(requireContext(), R.color.black));

        //Check if the amount is Empty
        if (Amount.isEmpty()) {
            failedMessage("Amount is Required");
            binding.NetAmount.setText("");
            return;
        }

        // Input of "." or text that does not parse leaves the amount at 0.0, and it is compared as
        // zero below.
        double amountValue = 0.0;
        //check if the amount is valid for calculation
        if (!Amount.trim().isEmpty() && !Amount.equals(".")) {
            try {
                amountValue = Double.parseDouble(Amount.trim());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        //Get minimum withdrawal
        String mnw = binding.md.getText().toString().trim();
        //Get withdrawal fee percentage
        String wfw = binding.WithdrawalFee.getText().toString().trim();
        // Typed before the admin settings arrived: left refused as below the minimum until they have.
        if (mnw.isEmpty() || wfw.isEmpty()) return;

        double mnw_val = Double.parseDouble(mnw);
        double feePercent = Double.parseDouble(wfw);
        // The percentage is applied to the raw amount: 2.5 on 40 gives fee 1.0 and net "39.00".
        double fee = (feePercent / 100) * amountValue;
        // Calculate net amount
        double net_a = (amountValue - fee);
        // Update View
        binding.NetAmount.setText(String.format(Locale.US, "%.2f", net_a));

        //convert amounts to Big decimal to perform comparing
        BigDecimal bd_min_Val = new BigDecimal(mnw_val).setScale(2, RoundingMode.HALF_UP);
        // Both sides are rounded to cents before comparing, so an entry of 9.999 becomes 10.00 and
        // meets a minimum of 10.
        BigDecimal bd_amount = new BigDecimal(amountValue).setScale(2, RoundingMode.HALF_UP);
        // A balance not yet read counts as 0, so any amount above 0 is refused as above it.
        BigDecimal bd_balance = new BigDecimal(balanceVal == null ? "0" : balanceVal).setScale(2, RoundingMode.HALF_UP);

        //check if the balance is greater than amount entered
        if (bd_balance.compareTo(bd_amount) >= 0) {
            //check if the amount is equal or grater that minimum withdrawal
            if (bd_amount.compareTo(bd_min_Val) >= 0) {

                //check if Binusername is empty
                if (BinUsername.isEmpty()) {
                    failedMessage("Binance username is required");
                    return;
                }

                //check if binanceID is empty
                if (BinanceID.isEmpty()) {
                    failedMessage("Binance id is required");
                    return;
                }

                // calc fee
                double feeVal = feePercent / 100;
                // Locale.US keeps a dot as the decimal separator whatever the device locale.
                WithdrawalFeeVal = String.format(Locale.US, "%.2f", feeVal);

                binding.md.setVisibility(View.VISIBLE);
                binding.md.setTextColor(ContextCompat.getColor(requireContext(), R.color.black));
                // Puts the status line and minimum back in their neutral black state, undoing the
                // red from failedMessage at the start.
                binding.withdrawalStatus.setText("The minimum withdrawal is $ ");
                binding.withdrawalStatus.setTextColor(ContextCompat.getColor(requireContext(), R.color.black));
                binding.SendRequestBtn.setBackgroundTintList(ContextCompat.getColorStateList(requireContext(), R.color.green));
                isClickable = true;
                validAmount = amountValue;
            } else {
                failedMessage("The minimum withdrawal is $ ");
                binding.md.setVisibility(View.VISIBLE);
                binding.md.setTextColor(ContextCompat.getColor(requireContext(), R.color.red));
            }
        } else {
            failedMessage("Failed : The current balance is not enough");
        }
    }

    /**
     * Single path to the refused state: red status text, hidden minimum, red button and
     * isClickable false.
     */
    private void failedMessage(String Status) {
        binding.md.setVisibility(View.GONE);
        binding.withdrawalStatus.setTextColor(ContextCompat.getColor(requireContext(), R.color.red));
        binding.withdrawalStatus.setText(Status);
        binding.SendRequestBtn.setBackgroundTintList(ContextCompat.getColorStateList(requireContext(), R.color.red));
        isClickable = false;
    }

    /**
     * Sends the request. The dialog cannot be cancelled and is dismissed either in the duplicate
     * branch or at the end of the balance callback.
     */
    private void callDateFun() {
        progressDialog.show(getChildFragmentManager(), "ida");
        progressDialog.setCancelable(false);

        // Create an instance of dateOps and call getCurrentDate()
        dateOps dateOps = new dateOps(requireContext());
        dateOps.getCurrentDate(new dateOps.OnDateRetrievedListener() {
            @Override
            public void onDateRetrieved(String date) {

                Map<String, String> obj = new HashMap<>();
                // Values come from the last passing validation. WithdrawalFee is the percentage
                // text as shown, and Amount is validAmount to two decimals.
                obj.put("date", date);
                obj.put("BinUsername", BinUsername);
                obj.put("BinanceID", BinanceID);
                obj.put("Amount", String.format(Locale.ENGLISH, "%.2f", validAmount));
                obj.put("WithdrawalFee", WithdrawalFee);

                withdrawOps Wops = new withdrawOps(requireContext(), requireActivity().getSupportFragmentManager());
                // The status view is passed along with the request map, and the callback reports
                // whether this is the user's only request.
                Wops.checkIfCurrentUserAlreadySentRequest(obj, binding.withdrawalStatus, new withdrawOps.OnDoubleRequestCheckerListener() {
                    @Override
                    public void onDoubleRequestCheckerListened(boolean isSingleReq) {
                        if (isSingleReq) {
                            //not double
                            decrementBalanceFun(date);
                        } else {
                            //double
                            progressDialog.dismiss();
                        }
                        //Reset all EditTexts
                        binding.edBinUsername.setText("");
                        binding.edBinanceID.setText("");
                        binding.edAmount.setText("");
                        binding.NetAmount.setText("");
                        binding.md.setVisibility(View.GONE);

                    }

                });
            }
        });
    }

    /**
     * Reads the balance again as a number from the server, because balanceVal may be out of date.
     * It only submits the decrement if the balance still covers validAmount at cent scale. The
     * dialog is dismissed after every outcome, including an exception.
     */
    private void decrementBalanceFun(String date) {
        balanceOps B_Ops = new balanceOps(requireContext(), requireActivity().getSupportFragmentManager());
        B_Ops.getUserDoubleBalance(user.getI(), new balanceOps.OnUserDoubleBalanceListener() {
            @Override
            public void onUserDoubleBalanceListened(double balance_Val) {
                BigDecimal bd_amount = new BigDecimal(validAmount).setScale(2, RoundingMode.HALF_UP);
                BigDecimal bd_balance = new BigDecimal(balance_Val).setScale(2, RoundingMode.HALF_UP);

                if (bd_balance.compareTo(bd_amount) >= 0) {
                    try {
                        // The amount is encrypted as its two-decimal string. The returned iv, ct
                        // and tg parts are copied into the record with the status, date, user id,
                        // sender, type and direction.
                        Map<String, String> encrypted = CryptoHelper.encrypt(String.format(Locale.US, "%.2f", validAmount));
                        Map<String, String> balance = new HashMap<>();
                        balance.put("iv", encrypted.get("iv"));
                        balance.put("ct", encrypted.get("ct"));
                        balance.put("tg", encrypted.get("tg"));
                        balance.put("status", "o");
                        balance.put("p", date);
                        balance.put("ui", user.getI());
                        balance.put("sender", "System");
                        balance.put("type", "Withdrawal");
                        balance.put("in_de", "decrement");

                        B_Ops.incrementOrDecrementUserBalanceListener(balance, new balanceOps.OnBalanceChangedListener() {
                            @Override
                            public void onBalanceChangedFinished(double balance) {
                                // Shows the balance returned after the change and stores it in
                                // balanceVal, so the next validation uses it.
                                String amount = String.format(Locale.US, "%.2f", balance);
                                binding.Balance.setText(amount);
                                balanceVal = amount;
                            }
                        });
                    } catch (Exception e) {
                        // A failure while encrypting or submitting is only logged, and the dialog
                        // is still dismissed below.
                        e.printStackTrace();
                    }
                } else {
                    failedMessage("Failed : The current balance is not enough");
                }
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Sends the encrypted iv, ct and tg triple to this user's total_user_withdraw node through
     * totalUserTransaction.
     */
    private void incrementTotalUserWithdraw(String iv, String ct, String tg) {
        DatabaseReference mServer = ref.total_user_withdraw(user.getI());
        Map<String, String> map = new HashMap<>();
        map.put("iv", iv);
        map.put("ct", ct);
        map.put("tg", tg);

        new totalUserTransaction().incrementTotalUserMasterValue(mServer, map);
    }

    /**
     * Fetches the balance as text and writes it both to the visible label and to balanceVal for
     * validation.
     */
    private void getBalance() {
        balanceOps getBalance = new balanceOps(requireContext(), requireActivity().getSupportFragmentManager());
        getBalance.getUserBalance(user.getI(), new balanceOps.OnUserBalanceListener() {
            @Override
            public void onUserBalanceListened(String balance) {
                binding.Balance.setText(balance);
                balanceVal = balance;
            }
        });
    }
}
