/*
 * Lets the signed-in user send part of their balance to another registered account, looked up by
 * e-mail. On view creation it loads the current balance and then two admin settings in turn: the
 * fee percentage into withdrawalFee, then the minimum transfer into md. Those TextViews also serve
 * as the stored values that validation reads back. Every edit of the e-mail or amount field reruns
 * validation, which shows the net amount after the fee and enables sending through isClickable
 * only when the balance, minimum and e-mail checks all pass. Sending confirms that the receiver
 * exists, reads the balance again, and only then posts the transfer with a date fetched from
 * dateOps.
 */
package com.valdador.dev.ui.user.transfer;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.activity.OnBackPressedCallback;
import androidx.core.content.ContextCompat;

import com.valdador.dev.CustomProgressDialog;
import com.valdador.dev.R;
import com.valdador.dev.databinding.FragmentTransferBinding;
import com.valdador.dev.fragments_ops.BaseFragment;
import com.valdador.dev.fragments_ops.SecureUserManager;
import com.valdador.dev.fragments_ops.ValidationUtil;
import com.valdador.dev.fragments_ops.mFragmentNavigator;
import com.valdador.dev.fragments_ops.onlyEnglishChars;
import com.valdador.dev.pojos.users;
import com.valdador.dev.server_ops.adminSettingOps;
import com.valdador.dev.server_ops.balanceOps;
import com.valdador.dev.server_ops.dateOps;
import com.valdador.dev.server_ops.serverCallBacks;
import com.valdador.dev.server_ops.transferOps;
import com.valdador.dev.server_ops.withdrawOps;
import com.valdador.dev.ui.user.home.userHomeFragment;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class transferFragment extends BaseFragment {
    private FragmentTransferBinding binding;

    /**
     * Read once in onCreateView; its getI() value keys both balance lookups, and its getE() value
     * is sent as the sender and compared with the receiver e-mail.
     */
    users user;
    SecureUserManager secureUserManager;

    /**
     * Gate for the send button: only a fully passing validation sets it true, while failedMessage
     * and a finished transfer set it back to false.
     */
    boolean isClickable=false;
    /**
     * Last amount that passed every check; the send-time balance check and the posted "amount"
     * both use it, not the text currently in the field.
     */
    double validAmount=0D;
    ValidationUtil util=new ValidationUtil();
    String receiverEmail;
    /**
     * balanceVal is the balance string as shown on screen and stays null until the first server
     * reply arrives.
     */
    String ed_amount,balanceVal;
    CustomProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Passing this fragment as the lifecycle owner makes the dispatcher drop the callback when
        // the fragment is destroyed, so back presses elsewhere keep their normal handling.
        super.onCreate(savedInstanceState);

        // Handle back press for this fragment by returning to the home fragment
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Prevent the default back action
                mfragmentNavigator.switchFragment(new userHomeFragment());
            }
        };

        // Add the callback to the FragmentActivity's OnBackPressedDispatcher
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = FragmentTransferBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        mfragmentNavigator = new mFragmentNavigator(getChildFragmentManager(), R.id.addTransfer);
        secureUserManager = SecureUserManager.getInstance(requireContext());
        user = secureUserManager.getUser();
        progressDialog=new CustomProgressDialog();
        onlyEnglishChars ec=new onlyEnglishChars();
        ec.setEnglishCharsForEmail(binding.receiverEmail);

        // Balance is fetched once per view; until the reply arrives, validation treats it as 0.
        getUserBalance("",false);

        // The MNT setting is requested only inside the TCM reply, so the minimum is filled after
        // the fee; validation refuses input until both TextViews hold text.
        new adminSettingOps(requireActivity().getSupportFragmentManager()).get1MasterSetting("TCM",new adminSettingOps.OnMasterSettingListener() {
            @Override
            public void onMasterSettingListened(String decrypted1, String decrypted2, String decrypted3) {
                binding.withdrawalFee.setText(decrypted1);

                new adminSettingOps(requireActivity().getSupportFragmentManager()).get1MasterSetting("MNT",new adminSettingOps.OnMasterSettingListener() {
                    @Override
                    public void onMasterSettingListened(String decrypted1, String decrypted2, String decrypted3) {
                        binding.md.setText(decrypted1);
                    }
                });
            }
        });

        // Both fields share one watcher shape, so any keystroke in either reruns the whole
        // validation.
        checkTextChanged(binding.receiverEmail);
        checkTextChanged(binding.edAmount);

        binding.SendRequestBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isClickable){
                    // Clearing the status also resets isClickable to false before the network
                    // chain starts, so a second tap does nothing until another edit passes
                    // validation.
                    failedMessage("");
                    callCheckEmailExistenceFun();
                }
            }
        });

        textOnClickNavigateTo(binding.history,new historyTransferFragment());

        mfragmentNavigator.checkNullAndRemoveAllViews(container);
        return root;
    }

    private void callWithdrawalRequestStatus() {

        withdrawOps withdrawOps=new withdrawOps(requireContext(),getChildFragmentManager());
        withdrawOps.checkUserSentWithdrawalRequest(new withdrawOps.OnWithdrawalRequestStatusListener() {
            @Override
            public void onWithdrawalRequestStatusListened(boolean Exist) {
                if (!Exist){
                    callCheckEmailExistenceFun();
                }
            }
        });
    }

    private void callCheckEmailExistenceFun() {
        // Non-cancelable, so the user cannot interact while the lookups run; it is dismissed in
        // both failure branches below and when the transfer finishes.
        progressDialog.show(requireActivity().getSupportFragmentManager(), "LoadingDialog");
        progressDialog.setCancelable(false);
        serverCallBacks serverCallBacks =new serverCallBacks(requireContext(),requireActivity().getSupportFragmentManager());
        serverCallBacks.checkEmailExistence(receiverEmail, new serverCallBacks.OnEmailExistListener() {
            @Override
            public void onEmailExistCounterListened(boolean isExist, String Receiver_id) {
                if (isExist){
                    balanceOps balanceOps=new balanceOps(requireContext(),requireActivity().getSupportFragmentManager());
                    // The balance is read again at send time and compared with validAmount after
                    // both are rounded to cents; for example, a balance of 50.004 becomes 50.00
                    // and covers an amount of 50.00.
                    balanceOps.getUserDoubleBalance(user.getI(), new balanceOps.OnUserDoubleBalanceListener() {
                        @Override
                        public void onUserDoubleBalanceListened(double mAmount) {

                            //Java Double mathematical errors : so we use : BigDecimal  class
                            BigDecimal bd_amount = new BigDecimal(validAmount).setScale(2, RoundingMode.HALF_UP);
                            BigDecimal bd_balance = new BigDecimal(mAmount).setScale(2, RoundingMode.HALF_UP);

                            // If balance is greater than or equal to the amount
                            if (bd_balance.compareTo(bd_amount)>=0){
                                doTransfer(Receiver_id);
                            }else{
                                // Clearing the fields fires the watchers, which run validation and
                                // write their own messages; failedMessage comes last, so its text
                                // is the one left on screen.
                                binding.receiverEmail.setText("");
                                binding.edAmount.setText("");
                                binding.NetAmount.setText("");

                                failedMessage("Not enough balance");
                                progressDialog.dismiss();
                            }
                        }
                    });
                }else{
                    binding.receiverEmail.setText("");
                    binding.edAmount.setText("");
                    binding.NetAmount.setText("");

                    failedMessage("Failed : The account is not registered in the system");
                    progressDialog.dismiss();
                }
            }
        });
    }

    /**
     * Builds the transfer record only after the date reply arrives, so every field is captured at
     * that moment; transfer_fee is the raw percentage text taken from withdrawalFee.
     */
    private void doTransfer(String Receiver_id) {

        dateOps dateOps=new dateOps(requireContext());
        dateOps.getCurrentDate(new dateOps.OnDateRetrievedListener() {
            @Override
            public void onDateRetrieved(String date) {

                Map<String,String> obj=new HashMap<>();
                obj.put("date",date);
                obj.put("sender",user.getE());
                obj.put("receiver",receiverEmail);
                obj.put("Receiver_id",Receiver_id);
                // The English locale keeps a '.' decimal separator; for example, 12.5 is sent as
                // "12.50".
                obj.put("amount",String.format(Locale.ENGLISH,"%.2f",validAmount));
                obj.put("transfer_fee",binding.withdrawalFee.getText().toString().trim());

                transferOps transferOps=new transferOps(requireContext(),requireActivity().getSupportFragmentManager());
                transferOps.setUserTransferHistoryData(obj,binding.transferStatus, new transferOps.OnTransferListener() {
                    @Override
                    public void onTransferFinished(double balance) {
                        progressDialog.dismiss();

                        // These clears rerun validation, which shows "Amount is Required" in red
                        // and leaves isClickable false; the success text and colour set next
                        // overwrite that message.
                        binding.receiverEmail.setText("");
                        binding.edAmount.setText("");
                        binding.NetAmount.setText("");
                        binding.transferStatus.setText("Transfer completed successfully");
                        binding.transferStatus.setTextColor(ContextCompat.getColor(requireContext(), R.color.green));
                        binding.SendRequestBtn.setBackgroundTintList(ContextCompat.getColorStateList(requireContext(), R.color.red));

                        isClickable = false;
                        binding.md.setVisibility(View.GONE);

                        // The post-transfer balance from the callback replaces balanceVal, so
                        // later validations check against the new balance.
                        balanceVal=String.format(Locale.US, "%.2f", balance);
                        binding.balance.setText(balanceVal);
                    }
                });
            }
        });
    }

    /**
     * Stores the server's balance string as-is; validation later passes it to new
     * BigDecimal(String), which throws unless it is a plain decimal number.
     */
    private void getUserBalance(String Receiver_id,boolean IsDoTransfer) {

        balanceOps balanceOps=new balanceOps(requireContext(),requireActivity().getSupportFragmentManager());
        balanceOps.getUserBalance(user.getI(), new balanceOps.OnUserBalanceListener() {
            @Override
            public void onUserBalanceListened(String amount) {
                balanceVal=amount;
                binding.balance.setText(amount);
            }
        });
    }

    private void checkTextChanged(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                validation();
            }
        });
    }

    private void validation() {

        ed_amount=binding.edAmount.getText().toString().trim();
        receiverEmail=binding.receiverEmail.getText().toString().trim();

        //Intialze messages:
        binding.transferStatus.setText("The minimum transfer is $ ");
        binding.transferStatus.setTextColor(ContextCompat.getColor(requireContext(), R.color.black));

        if (ed_amount.isEmpty()){
            failedMessage("Amount is Required");
            binding.NetAmount.setText("");
            return;
        }

        // Input of "." or text that fails to parse (for example "1.2.3") leaves amountValue at 0,
        // which then fails the minimum check unless the minimum is 0.
        double amountValue=0D;
        if (ed_amount.trim().isEmpty() || ed_amount.equals("."))
            amountValue=0D;
        else {
            try {
                amountValue = Double.parseDouble(ed_amount.trim());
            } catch (NumberFormatException e) {
                // Handle parsing error here
                e.printStackTrace();
            }
        }

        String mnt=binding.md.getText().toString().trim();
        String wft=binding.withdrawalFee.getText().toString().trim();
        // Typed before the admin settings arrived: refused as below the minimum until they have.
        if (mnt.isEmpty() || wft.isEmpty()) {
            failedMessage("The minimum transfer is $ ");
            return;
        }

        //minimum_transfer
        double mnt_val=Double.parseDouble(mnt);

        //Wf fees percentage
        double wft_val=Double.parseDouble(wft);
        // Converts the percentage to a fraction; for example, a setting of "2" gives 0.02.
        wft_val=wft_val/100;

        //calculate the net amount
        double net_a=amountValue - (amountValue * wft_val);

        binding.NetAmount.setText(String.format(Locale.US, "%.2f", net_a));

        //Java Double mathematical errors : so we use : BigDecimal  class
        BigDecimal bd_min_Val = new BigDecimal(mnt_val).setScale(2, RoundingMode.HALF_UP);
        BigDecimal bd_amount = new BigDecimal(amountValue).setScale(2, RoundingMode.HALF_UP);
        // A balance not yet read counts as 0, so any amount above 0 is refused as above it.
        BigDecimal bd_balance = new BigDecimal(balanceVal == null ? "0" : balanceVal).setScale(2, RoundingMode.HALF_UP);

        //If the balance is greater than or equal to the amount
        if (bd_balance.compareTo(bd_amount)>=0) {
            //if the amount is greater than or equal to minimum_transfer
            if (bd_amount.compareTo(bd_min_Val)>=0) {
                if (receiverEmail.isEmpty()) {
                    failedMessage("E-mail is Required");
                    return;
                } else if (!util.isValidGmail(binding.receiverEmail)) {
                    failedMessage("E-mail must be gmail");
                    return;
                } else if (user.getE().equals(receiverEmail)) {
                    failedMessage("Can not transfer to your yourself !");
                    return;
                }
                binding.SendRequestBtn.setBackgroundTintList(ContextCompat.getColorStateList(requireContext(), R.color.green));
                isClickable = true;
                binding.transferStatus.setText("");

                // Saved only after every check passes, so validAmount always holds an amount that
                // cleared the balance, minimum and e-mail checks.
                validAmount = amountValue;
            }else{
                failedMessage("The minimum transfer is $ ");
                //Set minimum_transfer Color
                binding.md.setVisibility(View.VISIBLE);
                binding.md.setTextColor(ContextCompat.getColor(requireContext(), R.color.red));
            }
        }else {
            failedMessage("Failed : The current balance is not enough");
        }
    }

    /**
     * Shared failure path: hides the minimum, turns the button red, shows the message in red and
     * disables sending. Passing "" clears the message and still disables sending.
     */
    private void failedMessage(String Status) {
        binding.md.setVisibility(View.GONE);
        binding.SendRequestBtn.setBackgroundTintList(ContextCompat.getColorStateList(requireContext(), R.color.red));
        binding.transferStatus.setText(Status);
        binding.transferStatus.setTextColor(ContextCompat.getColor(requireContext(), R.color.red));
        isClickable = false;
    }
}
