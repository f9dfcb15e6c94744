/*
 * Shows the signed-in user's recent withdrawal requests and links back to the request form. It
 * builds a reference to the user's own child under user_withdraw and gives it to adapterCalls with
 * the list view and the withdraw class. adapterCalls is then set up with the single_withdrawal row
 * layout and the number 5 before setLast5CallSetup is called. Back press returns to the home
 * screen through the child navigator created in onCreateView.
 */
package com.valdador.dev.ui.user.withdrawal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.database.DatabaseReference;
import com.valdador.dev.R;
import com.valdador.dev.adapters.genericAdapter;
import com.valdador.dev.databinding.FragmentHistoryWithdrawalBinding;
import com.valdador.dev.fragments_ops.BaseFragment;
import com.valdador.dev.fragments_ops.SecureUserManager;
import com.valdador.dev.fragments_ops.adapterCalls;
import com.valdador.dev.fragments_ops.mFragmentNavigator;
import com.valdador.dev.pojos.users;
import com.valdador.dev.pojos.withdraw;
import com.valdador.dev.server_ops.DB_References;
import com.valdador.dev.server_ops.last5ItemsCall;
import com.valdador.dev.ui.user.home.userHomeFragment;

import java.util.List;

public class historyWithdrawalFragment extends BaseFragment {
    FragmentHistoryWithdrawalBinding binding;
    SecureUserManager secureUserManager;
    users user;
    last5ItemsCall call;
    List<withdraw> myList;
    genericAdapter<withdraw> adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Override back button press
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // The navigator used here is the one onCreateView creates for the
                // R.id.historyWithdrawal container.
                mfragmentNavigator.switchFragment(new userHomeFragment());
            }
        });
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentHistoryWithdrawalBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        mfragmentNavigator = new mFragmentNavigator(getChildFragmentManager(), R.id.historyWithdrawal);

        secureUserManager = SecureUserManager.getInstance(requireContext());
        user = secureUserManager.getUser();

        DB_References ref = new DB_References();
        // Entries are read only from the child keyed by the current user's id, so other users'
        // requests are not queried.
        DatabaseReference server = ref.user_withdraw().child(user.getI());

        adapterCalls<withdraw> adap = new adapterCalls<>(requireContext(),server,binding.withdrawUserList,withdraw.class);
        // setAdapter is called with the row layout and 5 before setLast5CallSetup, in this order.
        adap.setAdapter(R.layout.single_withdrawal,5);
        adap.setLast5CallSetup();

        // Tapping newAcc opens a fresh request form.
        textOnClickNavigateTo(
                binding.newAcc,
                new addWithdrawFragment()
        );
        //remove all fragment views if there is old ones
        mfragmentNavigator.checkNullAndRemoveAllViews(container);
        return root;
    }
}
