/*
 * Lets the user submit a deposit request. It shows a QR image and a network name loaded from
 * settings, and enables the send button once both the username field and the order id field are
 * non-empty after trimming. A send then chains three calls: a lookup of the user's team, a lookup
 * of the current date, and a check-and-store call in depositOps that reports a message. One
 * progress dialog covers both the initial settings load and the submission chain. The isClickable
 * flag is shared between validation and the click handler and decides whether a tap submits
 * anything.
 */
package com.valdador.dev.ui.user.deposit;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.activity.OnBackPressedCallback;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.valdador.dev.CustomProgressDialog;
import com.valdador.dev.R;
import com.valdador.dev.databinding.FragmentDepositBinding;
import com.valdador.dev.fragments_ops.BaseFragment;
import com.valdador.dev.fragments_ops.mFragmentNavigator;
import com.valdador.dev.fragments_ops.onlyEnglishChars;
import com.valdador.dev.server_ops.adminSettingOps;
import com.valdador.dev.server_ops.dateOps;
import com.valdador.dev.server_ops.depositOps;
import com.valdador.dev.server_ops.settingOps;
import com.valdador.dev.ui.user.home.userHomeFragment;

import java.util.HashMap;
import java.util.Map;

public class depositFragment extends BaseFragment {
    private FragmentDepositBinding binding;
    /**
     * Set true only by validation when both fields are filled; failedMessage sets it false.
     */
    boolean isClickable = false;
    /**
     * Trimmed snapshots taken by validation on each edit; getDate and depositOpsProcess read them
     * later, so a request uses the values from the last edit.
     */
    String edBinanceUsername, edOrderId;
    CustomProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                mfragmentNavigator.switchFragment(new userHomeFragment());

            }
        });
    }

    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentDepositBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        mfragmentNavigator = new mFragmentNavigator(getChildFragmentManager(), R.id.deposit_cont);


        progressDialog = new CustomProgressDialog();
        // The dialog is dismissed inside onMasterSettingListened, so it stays up until that nested
        // lookup answers.
        progressDialog.show(requireActivity().getSupportFragmentManager(), "dy");


        onlyEnglishChars ec = new onlyEnglishChars();
        // The filter named setPasswordFilter is applied to the username field.
        ec.setPasswordFilter(binding.edBinanceUsername);

        settingOps ops = new settingOps(requireContext());
        ops.getQrImage(new settingOps.OnQrImageListener() {
            @Override
            public void onQrImageListened(String businessName, String businessId, String image) {


                adminSettingOps adops = new adminSettingOps(requireActivity().getSupportFragmentManager());
                // This lookup is nested in the QR callback, so it starts only after the QR result
                // arrives; it uses the key "MND", and only networkName is shown.
                adops.get1MasterSetting("MND", new adminSettingOps.OnMasterSettingListener() {
                    @Override
                    public void onMasterSettingListened(String networkName, String networkID, String networkTiker) {
                        binding.md.setText(networkName);

                        progressDialog.dismiss();
                    }
                });


                // An empty image URL skips Glide and leaves the view unchanged; image must not be
                // null here, because equals is called on it.
                if (!image.equals("")) {
                    Glide.with(requireContext()).load(image)
                            .placeholder(new ColorDrawable(ContextCompat.getColor(requireContext(),
                                    R.color.grey)))
                            .into(binding.image);
                }
            }
        });


        // Every edit in either field reruns validation, which keeps isClickable and the button
        // colour current.
        checkTextChanged(binding.edBinanceUsername);
        checkTextChanged(binding.edOrderId);

        binding.SendRequestBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isClickable) {
                    // failedMessage runs before the submission to turn the button red and clear
                    // isClickable, so further taps do nothing until a field is edited and passes
                    // validation again.
                    failedMessage();

                    getUserTeam();
                }
            }
        });

        textOnClickNavigateTo(binding.history, new depositHistoryFragment());

        // Utility call to check for null and clear views
        mfragmentNavigator.checkNullAndRemoveAllViews(container);

        return root;
    }

    /**
     * The same watcher setup is used for both inputs.
     */
    private void checkTextChanged(EditText editText) {
        // Only afterTextChanged does any work; the other two callbacks are required by the
        // interface.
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

    /**
     * Each edit resets the status line to the minimum-deposit prompt and unhides md, replacing any
     * earlier result message. For example, username "abc" with order id "  " trims to an empty id,
     * which leads to failedMessage and a red button.
     */
    private void validation() {
        edBinanceUsername = binding.edBinanceUsername.getText().toString().trim();
        edOrderId = binding.edOrderId.getText().toString().trim();

        binding.depositStatus.setTextColor(ContextCompat.getColor(requireContext(), R.color.black));
        binding.depositStatus.setText("The minimum deposit is $ ");
        binding.md.setVisibility(View.VISIBLE);

        if (!edBinanceUsername.isEmpty() && !edOrderId.isEmpty()) {
            binding.SendRequestBtn.setBackgroundTintList(ContextCompat.getColorStateList(requireContext(), R.color.green));
            isClickable = true;
        } else {
            failedMessage();
        }
    }

    private void failedMessage() {
        binding.SendRequestBtn.setBackgroundTintList(ContextCompat.getColorStateList(requireContext(), R.color.red));
        isClickable = false;
    }

    private void getUserTeam() {
        // The same dialog instance is reused and is made non-cancelable while the request chain
        // runs; depositOpsProcess dismisses it.
        progressDialog.show(getChildFragmentManager(), "lol");
        progressDialog.setCancelable(false);
        depositOps ops = new depositOps(requireContext(), requireActivity().getSupportFragmentManager());
        ops.getUserTeam(new depositOps.OnUserTeamListener() {
            @Override
            public void onUserTeamListened(String team) {
                getDate(team);
            }
        });

    }

    private void getDate(String team) {
        dateOps ops = new dateOps(requireContext());
        ops.getCurrentDate(new dateOps.OnDateRetrievedListener() {
            @Override
            public void onDateRetrieved(String currentDateTime) {
                // The request map holds the date plus the trimmed username and order id, under the
                // keys "date", "edBinanceUsername" and "edOrderId".
                Map<String, String> dps = new HashMap<>();
                dps.put("date", currentDateTime);
                dps.put("edBinanceUsername", edBinanceUsername);
                dps.put("edOrderId", edOrderId);


                depositOpsProcess(dps, team);


            }
        });
    }

    private void depositOpsProcess(Map<String, String> dps, String team) {
        depositOps ops = new depositOps(requireContext(), requireActivity().getSupportFragmentManager());
        ops.checkIfCurrentUserAlreadySentRequest(team, edOrderId, dps, new depositOps.OnUserDepositListener() {
            @Override
            public void onUserDepositListened(String message) {
                // Clearing the fields fires their watchers, and validation then resets the status
                // text and shows md; that is why md is hidden and the message is set after these
                // calls, or the prompt would overwrite the result.
                binding.edBinanceUsername.setText("");
                binding.edOrderId.setText("");
                binding.md.setVisibility(View.GONE);

                // Success is recognised only by an exact match on this message string; any other
                // text is shown in red.
                if (message.equals("Your request has been sent successfully")) {
                    binding.depositStatus.setText(message);
                    binding.depositStatus.setTextColor(ContextCompat.getColor(requireContext(), R.color.green));
                } else {
                    binding.depositStatus.setText(message);
                    binding.depositStatus.setTextColor(ContextCompat.getColor(requireContext(), R.color.red));
                }


                progressDialog.dismiss();

            }
        });
    }
}
