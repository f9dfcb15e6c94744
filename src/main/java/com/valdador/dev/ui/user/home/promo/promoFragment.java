/*
 * Loads the user's balance and the promo setting (price and duration) for display, then runs a
 * purchase as a chain of async callbacks when the buy button is pressed. The chain gets the
 * current date, reads the balance again, compares it with the shown price to 2 decimals, gets an
 * order counter, submits the claim and, on order 1 only, runs a referral step that ends by
 * enqueuing a WorkManager job. isExisted links the two flows, because only a successful setting
 * load lets the buy button start a purchase. Each flow shows a non-cancelable dialog that every
 * final branch must dismiss.
 */
package com.valdador.dev.ui.user.home.promo;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.core.content.ContextCompat;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.valdador.dev.CustomProgressDialog;
import com.valdador.dev.R;
import com.valdador.dev.custom_dialog.CustomProgressMlmDialog;
import com.valdador.dev.databinding.FragmentPromoBinding;
import com.valdador.dev.fragments_ops.BaseFragment;
import com.valdador.dev.fragments_ops.SecureUserManager;
import com.valdador.dev.fragments_ops.mFragmentNavigator;
import com.valdador.dev.pojos.users;
import com.valdador.dev.server_ops.ReferralTransactionProcessor;
import com.valdador.dev.server_ops.adminSettingOps;
import com.valdador.dev.server_ops.balanceOps;
import com.valdador.dev.server_ops.dateOps;
import com.valdador.dev.server_ops.gradiantOps;
import com.valdador.dev.server_ops.mainDashboardOps;
import com.valdador.dev.server_ops.promoOps;
import com.valdador.dev.server_ops.withdrawOps;
import com.valdador.dev.ui.user.home.userHomeFragment;
import com.valdador.dev.worker.referralWorker;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class promoFragment extends BaseFragment {
    FragmentPromoBinding binding;
    /**
     * isExisted turns true only when the promo setting arrives with both values non-empty, and the
     * buy button checks it before starting a purchase.
     */
    boolean isExisted =false,isClickable=false;
    /**
     * Holds the latest balance text; getBalance, callBalanceFun and a successful claim each
     * overwrite it.
     */
    private String gAmount;
    users user;
    mainDashboardOps m_ops;
    balanceOps ops;
    CustomProgressMlmDialog mlmProgressDialog;
    ReferralTransactionProcessor processor;
    /**
     * loadingDialog covers the first load and progressDialog covers a purchase; each is created
     * new every time it is shown.
     */
    CustomProgressDialog loadingDialog,progressDialog;
    SecureUserManager secureUserManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered with this fragment as lifecycle owner, so it is removed when the fragment is
        // destroyed; back swaps in the home fragment through mfragmentNavigator.
        OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default */) {
            @Override
            public void handleOnBackPressed() {
                mfragmentNavigator.switchFragment(new userHomeFragment());
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(this,callback);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = FragmentPromoBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        // Screens opened from here, such as the history, are placed in promoCont through the child
        // fragment manager.
        mfragmentNavigator = new mFragmentNavigator(getChildFragmentManager(),R.id.promoCont);

        secureUserManager = SecureUserManager.getInstance(requireContext());
        user = secureUserManager.getUser();
        ops = new balanceOps(requireContext(),requireActivity().getSupportFragmentManager());
        m_ops = new mainDashboardOps(requireContext());
        mlmProgressDialog = new CustomProgressMlmDialog();

        getBalance();

        binding.buyBtn.setOnClickListener((v)->{
            // Until the setting has loaded with values, a press only shows a toast, so the price
            // text that callBalanceFun parses is never empty at that point.
            if (isExisted){
                callDateFun();
            }else{
                Toast.makeText(requireContext(), "The values Not set yet|", Toast.LENGTH_LONG).show();
            }
        });
        textOnClickNavigateTo(binding.history,new promoUserHistoryFragment());

        mfragmentNavigator.checkNullAndRemoveAllViews(container);
        return root;
    }

    private String promoAmount;
    private void callWithdrawalRequestStatus() {
        withdrawOps ops = new withdrawOps(requireContext(), getChildFragmentManager());
        ops.checkUserSentWithdrawalRequest(new withdrawOps.OnWithdrawalRequestStatusListener() {
            @Override
            public void onWithdrawalRequestStatusListened(boolean isExist) {
                if (!isExist){
                    callDateFun();
                }
            }
        });
    }

    /**
     * Starts the purchase chain; the date passed on here goes unchanged into the claim map in
     * claimPromo.
     */
    private void callDateFun() {
        progressDialog = new CustomProgressDialog();
        progressDialog.show(requireActivity().getSupportFragmentManager(),"LoadingDialog");
        progressDialog.setCancelable(false);
        new dateOps(requireContext()).getCurrentDate(new dateOps.OnDateRetrievedListener() {
            @Override
            public void onDateRetrieved(String date) {
                callBalanceFun(date);
            }
        });
    }


    private void callBalanceFun(String date) {
        // The balance is read from the server again at purchase time, and both the label and
        // gAmount are refreshed from that read.
        ops.getUserBalance(user.getI(), new balanceOps.OnUserBalanceListener() {
            @Override
            public void onUserBalanceListened(String Balance) {
                gAmount = Balance;
                binding.Balance.setText(Balance);
                // Price of the promo as shown on screen
                BigDecimal bd_amount = new BigDecimal(binding.promoSettingAmount.getText().toString().trim()).setScale(2, RoundingMode.HALF_UP);
                BigDecimal bd_balance = new BigDecimal(Balance).setScale(2, RoundingMode.HALF_UP);

                // Equal counts as enough; e.g. balance "10.005" rounds HALF_UP to 10.01 and price
                // "10.01" stays 10.01, so compareTo gives 0 and the claim goes ahead.
                if (bd_balance.compareTo(bd_amount) >= 0) {
                    claimPromo(date);
                } else {
                    binding.promoStatus.setText("The current balance is not enough");
                    binding.promoStatus.setTextColor(ContextCompat.getColorStateList(requireContext(),R.color.red));
                    progressDialog.dismiss();
                }
            }
        });
    }


    private void claimPromo(String date) {
        promoOps promo = new promoOps(requireContext(),requireActivity().getSupportFragmentManager());
        // The order counter is fetched first because its value goes into the claim map and later
        // decides whether the referral step runs.
        promo.getOrderNumCounter(user.getI(), new promoOps.OnOrderNumListener() {
            @Override
            public void onOrderNumListened(int orderNum) {
                Map<String,String> obj = new HashMap<>();
                obj.put("date",date);
                obj.put("email",user.getE());
                obj.put("orderNum",String.valueOf(orderNum));
                obj.put("id",user.getI());
                // The raw trimmed price text is sent, not the rounded BigDecimal used for the
                // comparison.
                obj.put("amount",binding.promoSettingAmount.getText().toString().trim());

                promo.userClaimPromoCode(obj, new promoOps.OnUserClaimedPromoListener() {
                    @Override
                    public void onUserClaimedPromoListened(boolean isExist,double res) {
                        if (isExist){
                            // res is formatted with Locale.US so the separator is always a dot,
                            // e.g. 12.5 becomes "12.50".
                            String balance = String.format(Locale.US, "%.2f", res);
                            binding.Balance.setText(balance);
                            gAmount=balance;
                            // On this path progressDialog stays open through the 1000 ms delay and
                            // is dismissed only in MLMProcess's last callback.
                            if (orderNum==1){
                                // First order also runs the referral processing
                                new Handler(Looper.getMainLooper()).postDelayed(() ->
                                        MLMProcess(), 1000);
                            }else{
                                progressDialog.dismiss();
                                binding.promoStatus.setText("Purchased Successfully");
                                binding.promoStatus.setTextColor(ContextCompat.getColorStateList(requireContext(),R.color.green));
                            }
                        }else{
                            progressDialog.dismiss();
                            binding.promoStatus.setText("This Service Not Available Now!");
                            binding.promoStatus.setTextColor(ContextCompat.getColorStateList(requireContext(),R.color.red));
                        }
                    }
                });
            }
        });
    }

    /**
     * Runs three server calls in order: the "LCM" master setting, then the parent code, then
     * setParentGradiantFinalDate. Success is shown and the worker started only after the last one
     * answers, and only the first setting value is used.
     */
    private void MLMProcess() {
        adminSettingOps ops = new adminSettingOps(requireActivity().getSupportFragmentManager());
        ops.get1MasterSetting("LCM", new adminSettingOps.OnMasterSettingListener() {
            @Override
            public void onMasterSettingListened(String lvlCents,String setting2, String setting3) {
                // parseInt accepts "5" but throws on "5.0" or an empty string, which would end the
                // chain with progressDialog still open.
                int lvlCent = Integer.parseInt(lvlCents);

                ReferralTransactionProcessor processor = new ReferralTransactionProcessor(requireContext());
                processor.getParentCodeOnce(user.getI(), new ReferralTransactionProcessor.OnParentCodeFetchedListener() {
                    @Override
                    public void onParentCodeFetched(String parentRefCode) {
                        gradiantOps gradiantOps = new gradiantOps(requireContext());
                        gradiantOps.setParentGradiantFinalDate(parentRefCode, new gradiantOps.OnGradiantFinalTargetListener() {
                            @Override
                            public void onGradiantFinalTargetListened(Long finalTime) {
                                progressDialog.dismiss();
                                binding.promoStatus.setText("Purchased Successfully");
                                binding.promoStatus.setTextColor(ContextCompat.getColorStateList(requireContext(),R.color.green));
                                // The worker is started only after the success text is set and the
                                // dialog is dismissed, so its own dialog takes over the screen.
                                startReferralWorker(parentRefCode,lvlCent);
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Passes the parent code under the key "userId" and the level value under "lvlCents" to
     * referralWorker as one-time work.
     */
    private void startReferralWorker(String parentRefCode,int lvlCent) {
        // Create WorkManager request
        WorkManager workManager = WorkManager.getInstance(requireContext());

        Data inputData = new Data.Builder()
                .putString("userId", parentRefCode)
                .putInt("lvlCents", lvlCent)
                .build();
        OneTimeWorkRequest continuousWork = new OneTimeWorkRequest.Builder(referralWorker.class).setInputData(inputData).build();
        mlmProgressDialog.show(requireActivity().getSupportFragmentManager(),"dy");
        mlmProgressDialog.setCancelable(false);

        workManager.enqueue(continuousWork);
        // Bound to the view lifecycle, so updates stop once the view is destroyed; a finished
        // state covers success, failure and cancellation.
        workManager.getWorkInfoByIdLiveData(continuousWork.getId())
                .observe(getViewLifecycleOwner(), workInfo -> {
                    if (workInfo != null && workInfo.getState().isFinished()) {
                        mlmProgressDialog.dismiss();
                    }
                });
     }

     /**
      * Starts the first load in a fixed order: balance, then promo setting. loadingDialog is
      * dismissed in both branches of the setting callback.
      */
     private void getBalance() {
         loadingDialog = new CustomProgressDialog();
         loadingDialog.show(requireActivity().getSupportFragmentManager(),"kk");
         loadingDialog.setCancelable(false);

         ops.getUserBalance(user.getI(), new balanceOps.OnUserBalanceListener() {
            @Override
            public void onUserBalanceListened(String amount) {
                gAmount = amount;
                binding.Balance.setText(amount);
                checkIsPromoCodeAvailableToClaim(amount);
            }
        });
    }
    private void checkIsPromoCodeAvailableToClaim(String balance) {
        mainDashboardOps dashboardOps = new mainDashboardOps(requireContext());
        dashboardOps.getPromoSetting(new mainDashboardOps.OnPromoSettingListener() {
            @Override
            public void onPromoSettingListened(String duration, String amount) {
                // If either value is empty, isExisted stays false, so the buy button keeps showing
                // the toast.
                if (amount.equals("") || duration.equals("")){
                    Toast.makeText(requireContext(), "The values Not set yet|", Toast.LENGTH_LONG).show();
                    loadingDialog.dismiss();
                }else{
                    isExisted=true;
                    binding.promoSettingAmount.setText(amount);
                    // Both parses throw NumberFormatException on non-numeric text, before the
                    // button tint and the dismiss run.
                    double a = Double.parseDouble(amount);
                    double b = Double.parseDouble(balance);
                    binding.Duration.setText(duration);
                    setBtnStatus(true);
                    loadingDialog.dismiss();
                }
            }
        });
    }

    /**
     * Green tint sets isClickable true and red sets it false; the shown code only calls this with
     * true.
     */
    private void setBtnStatus(boolean isGreen) {
        if (isGreen){
            binding.buyBtn.setBackgroundTintList(ContextCompat.getColorStateList(requireContext(),R.color.green));
            isClickable= true;
        }else{
            binding.buyBtn.setBackgroundTintList(ContextCompat.getColorStateList(requireContext(),R.color.red));
            isClickable= false;

        }
    }
}
