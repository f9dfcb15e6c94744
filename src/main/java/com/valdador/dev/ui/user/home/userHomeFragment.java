/*
 * Drives the user home screen: it shows a target and a so-far amount, enables the GetUHave button,
 * and routes the gradient, levels and promo buttons into the userHomeCont child container. Every
 * path except promo is gated on user.getSp() equalling "0". For any other value, target and so-far
 * show a red "0.0", and gradient or levels open customBlockDialog instead. onStart attaches a
 * Firebase listener on RFL/userId/sf that decrypts the so-far value and compares it with the
 * target. onStop, or a GetUHave claim, removes that listener again. Each of the four button taps
 * first calls back into the host activity through OnUnselectAllBtnListener.
 */
package com.valdador.dev.ui.user.home;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.valdador.dev.CustomProgressDialog;
import com.valdador.dev.R;
import com.valdador.dev.customBlockDialog;
import com.valdador.dev.customGetUHaveDialog;
import com.valdador.dev.customGotSoFarDialog;
import com.valdador.dev.databinding.FragmentUserHomeBinding;
import com.valdador.dev.fragments_ops.BaseFragment;
import com.valdador.dev.fragments_ops.SecureUserManager;
import com.valdador.dev.fragments_ops.mFragmentNavigator;
import com.valdador.dev.pojos.users;
import com.valdador.dev.secure_password.CryptoHelper;
import com.valdador.dev.server_ops.DB_References;
import com.valdador.dev.server_ops.ReferralTransactionProcessor;
import com.valdador.dev.server_ops.usersOps;
import com.valdador.dev.ui.user.home.promo.promoFragment;

import java.util.Locale;

public class userHomeFragment extends BaseFragment {
    SecureUserManager secureUserManager;
    CustomProgressDialog progressDialog;
    ReferralTransactionProcessor referralProcess;
    customGetUHaveDialog getUHaveDialog;
    customGotSoFarDialog gotSoFarDialog;
    customBlockDialog blockDialog ;
    /**
     * Set true when getSoFar reports a non-zero amount or when the decrypted so-far equals the
     * target in cents. It is cleared on the first tap, so one tap opens at most one dialog.
     */
    boolean isClickable = false;
    /**
     * Holds the node that onStart listens on, together with valueEventListener. Keeping both lets
     * onStop and the claim path remove exactly the listener that was added.
     */
    DatabaseReference server;
    users user;
    private FirebaseDatabase database;
    private DB_References ref;
    private DatabaseReference myRef;
    private FragmentUserHomeBinding binding;
    private OnUnselectAllBtnListener listener;
    private Handler handler;
    private Runnable updateRunnable;
    private boolean isRunning = false;
    private ValueEventListener valueEventListener;
    private boolean firstTimeOnly = true;

    /**
     * The host activity must implement this; onAttach refuses any other host.
     */
    public interface OnUnselectAllBtnListener {
        void onUnselectAllBtnTriggered();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // Check if parent activity implements the interface
        if (context instanceof OnUnselectAllBtnListener) {
            // The activity itself becomes the listener. Any host that does not implement the
            // interface makes onAttach throw, so listener is set before any click can reach
            // callUnselectAllBtn.
            listener = (OnUnselectAllBtnListener) context;
        } else {
            throw new RuntimeException(context.toString() +
                    " must implement OnActivityEventListener");
        }
    }
    /**
     * Each button on this screen calls this before or right after its own action, so the host can
     * reset its selection.
     */
    public void callUnselectAllBtn() {
        if (listener != null) {
            listener.onUnselectAllBtnTriggered();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Handle the back button event
                requireActivity().finish();
            }
        });
    }
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentUserHomeBinding.inflate(inflater, container, false);
        View root = binding.getRoot();

        // Gradient, levels and promo fragments are switched into userHomeCont through this
        // navigator.
        mfragmentNavigator = new mFragmentNavigator(getChildFragmentManager(), R.id.userHomeCont);

        secureUserManager = SecureUserManager.getInstance(requireContext());
        user = secureUserManager.getUser();

        referralProcess = new ReferralTransactionProcessor(requireContext());
        progressDialog = new CustomProgressDialog();

        database = FirebaseDatabase.getInstance();
        myRef = database.getReference();
        ref = new DB_References();

        // showTarget reads user and binding, so it must run after both are assigned above.
        showTarget();


        referralProcess.getSoFar(new ReferralTransactionProcessor.OnSoFarListener() {
            @Override
            public void onSoFarFetched(boolean isZero) {
                // getSoFar answers asynchronously, so the fragment may already be detached; this
                // check skips the update in that case.
                if (getContext() == null) return;
                if (user.getSp().equals("0")) {
                    // Here any non-zero so-far is enough to enable GetUHave. The onStart listener
                    // enables it only when so-far exactly equals the target.
                    if (!isZero) {
                        isClickable = true;
                        binding.GetUHave.setBackgroundTintList(ContextCompat.getColorStateList(requireContext(), R.color.green));
                    }
                }
            }
        });

        binding.GetUHave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callUnselectAllBtn();

                if (isClickable) {
                    // The flag is cleared before the dialog opens, so further taps while the
                    // dialog is shown do nothing.
                    isClickable = false;
                    getUHaveDialog = new customGetUHaveDialog(new customGetUHaveDialog.OnGetUHaveListener() {
                        @Override
                        public void onGetUHaveListened() {
                            progressDialog.show(getChildFragmentManager(),"loading");
                            // The loading dialog cannot be dismissed by the user; it stays until
                            // onZeroSoFarFetched dismisses it.
                            progressDialog.setCancelable(false);

                            // The live so-far listener is detached before zeroing, so the change
                            // made by zeroing does not reach onDataChange on this screen.
                            // Listening resumes only at the next onStart.
                            if (server != null && valueEventListener != null) {
                                server.removeEventListener(valueEventListener);
                            }

                            new ReferralTransactionProcessor(requireContext()).zeroTargetAndSoFar(new ReferralTransactionProcessor.OnZeroSoFarListener() {
                                @Override
                                public void onZeroSoFarFetched() {
                                    // Red marks the button as spent. isClickable stays false until
                                    // getSoFar or the onStart listener sets it again.
                                    binding.GetUHave.setBackgroundTintList(ContextCompat.getColorStateList(requireContext(), R.color.red));
                                    progressDialog.dismiss();
                                    gotSoFarDialog = new customGotSoFarDialog(new customGotSoFarDialog.OnDismissListener() {
                                        @Override
                                        public void onDismissListened() {
                                            BottomNavigationView navView;
                                            // After the success dialog is dismissed, selecting
                                            // navigation_balance in the activity's nav_user_view
                                            // moves the user to that tab.
                                            navView = getActivity().findViewById(R.id.nav_user_view);
                                            navView.setSelectedItemId(R.id.navigation_balance);
                                        }
                                    });
                                    gotSoFarDialog.show(requireActivity().getSupportFragmentManager(),"gsrd");
                                }
                            });
                        }
                    });
                    getUHaveDialog.show(requireActivity().getSupportFragmentManager(),"gwuh");
                }
            }
        });
        binding.gradient.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callUnselectAllBtn();

                // Uses the same gate as showTarget: gradient opens only when getSp() is "0"; any
                // other value shows customBlockDialog.
                if (user.getSp().equals("0")) {
                    mfragmentNavigator.switchFragment(new gradientFragment());
                }else {
                    blockDialog = new customBlockDialog();
                    blockDialog.show(requireActivity().getSupportFragmentManager(), "bd");
                }
            }
        });
        binding.levels.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callUnselectAllBtn();

                if (user.getSp().equals("0")) {
                    mfragmentNavigator.switchFragment(new levelsFragment());
                }else {
                    blockDialog = new customBlockDialog();
                    blockDialog.show(requireActivity().getSupportFragmentManager(), "bd");
                }
            }
        });
        binding.promo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike gradient and levels, promo has no getSp() check.
                mfragmentNavigator.switchFragment(new promoFragment());
                callUnselectAllBtn();
            }
        });
        mfragmentNavigator.checkNullAndRemoveAllViews(container);
        return root;
    }

    /**
     * When getSp() is "0", the target text is filled asynchronously from usersOps and so-far is
     * left for the onStart listener. Otherwise both fields are set to red "0.0" and no request is
     * made.
     */
    private void showTarget() {
        if (user.getSp().equals("0")) {
            usersOps userOps = new usersOps();

            userOps.getTargetOnly(new usersOps.OnTargetListener() {
                @Override
                public void onTargetListened(String target) {

                    binding.target.setText(target);
                }
            });
        }
        else {
            binding.target.setText("0.0");
            binding.soFar.setText("0.0");

            binding.target.setTextColor(ContextCompat.getColor(requireContext(), R.color.red));
            binding.soFar.setTextColor(ContextCompat.getColor(requireContext(), R.color.red));
        }
    }
    @Override
    public void onStart() {
        // Attach the listener to the Firebase Realtime Database node
        super.onStart();

        // onStart runs after onCreateView, so user and myRef are already set. For any getSp()
        // value other than "0", no listener is attached and server is not assigned.
        if (user.getSp().equals("0")) {

            String userId = user.getI();
            server = myRef.child("RFL").child(userId).child("sf");

            // Create and store the listener
            valueEventListener = new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {
                    // Firebase calls this once with the current value right after the listener is
                    // attached, and again after each change to the node.
                    Log.d("Firebase", "Node updated: " + snapshot.getValue());

                    // Get encrypted values from Firebase
                    String initVector = snapshot.child("iv").getValue(String.class);
                    String cipherText = snapshot.child("ct").getValue(String.class);
                    String authTag = snapshot.child("tg").getValue(String.class);

                    // Check if required values exist
                    if (initVector == null || cipherText == null || authTag == null) {
                        // If any of the three fields is missing, the update is skipped and the
                        // so-far text keeps its previous value.
                        Log.w("Firebase", "Missing encryption fields: iv, ct, or tg is null");
                        return;
                    }

                    if (user.getSp().equals("0")) {

                        // Decrypt the so-far value (in cents)
                        String soFar = CryptoHelper.decryptInPutValues(initVector, cipherText, authTag);

                        // The decrypted text must be a whole number of cents. For "1234",
                        // soFarCents is 1234 and the label shows 12.34. Locale.US keeps the
                        // decimal separator a dot whatever the device locale is.
                        int soFarCents = Integer.parseInt(soFar);
                        double soFarAmount = soFarCents * 0.01;
                        binding.soFar.setText(String.format(Locale.US, "%.2f", soFarAmount));

                        usersOps userOps = new usersOps();

                        // The target is fetched again on each so-far change, so the comparison
                        // always uses the current target.
                        userOps.getTargetOnly(new usersOps.OnTargetListener() {
                            @Override
                            public void onTargetListened(String target) {
                                if (getContext() == null) return;
                                binding.target.setText(target);
                                // The target is read as whole dollars: "15" gives 1500 cents, so
                                // GetUHave turns green only when so-far is exactly 1500, and 1600
                                // does not enable it. A target of "0" never enables it, even when
                                // so-far is also 0.
                                int tDollar = Integer.parseInt(target);
                                int tCents = tDollar * 100;
                                if (tCents == soFarCents && tCents != 0) {
                                    isClickable = true;
                                    binding.GetUHave.setBackgroundTintList(ContextCompat.getColorStateList(requireContext(), R.color.green));
                                }
                            }
                        });
                    }
                }

                @Override
                public void onCancelled(@NonNull DatabaseError error) {
                    // On cancellation the error is only logged and the displayed values stay
                    // unchanged.
                    Log.w("Firebase", "Failed to listen", error.toException());
                }
            };

            // Attach the listener to the database
            server.addValueEventListener(valueEventListener);

        }
    }



    @Override
    public void onStop() {
        super.onStop();

        // This mirrors the gate in onStart, because the listener is only attached when getSp() is
        // "0".
        if (user.getSp().equals("0")) {

            // Remove listener when fragment stops
            if (server != null && valueEventListener != null) {
                server.removeEventListener(valueEventListener);
            }
        }
    }

}
