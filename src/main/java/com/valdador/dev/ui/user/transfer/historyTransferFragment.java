package com.valdador.dev.ui.user.transfer;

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
import com.valdador.dev.databinding.FragmentHistoryTransferBinding;
import com.valdador.dev.fragments_ops.BaseFragment;
import com.valdador.dev.fragments_ops.SecureUserManager;
import com.valdador.dev.fragments_ops.adapterCalls;
import com.valdador.dev.fragments_ops.mFragmentNavigator;
import com.valdador.dev.pojos.transferPojo;
import com.valdador.dev.pojos.users;
import com.valdador.dev.server_ops.DB_References;
import com.valdador.dev.server_ops.last5ItemsCall;
import com.valdador.dev.ui.user.home.userHomeFragment;

import java.util.List;

public class historyTransferFragment extends BaseFragment {
    FragmentHistoryTransferBinding binding;
    SecureUserManager secureUserManager;
    users user;
    last5ItemsCall call;
    genericAdapter<transferPojo> adapter;
    List<transferPojo> myList;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)  {
        super.onCreate(savedInstanceState);
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // mfragmentNavigator is assigned in onCreateView, so this handler relies on the
                // view having been created.
                mfragmentNavigator.switchFragment(new userHomeFragment());
            }
        });
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentHistoryTransferBinding.inflate(inflater, container, false);
        View rootView = binding.getRoot();
        mfragmentNavigator = new mFragmentNavigator(getChildFragmentManager(),R.id.historyTransfer);
        secureUserManager = SecureUserManager.getInstance(requireContext());
        user = secureUserManager.getUser();
        // Reads are scoped to this user's own child of user_transfer, found by user.getI().
        DatabaseReference server = new DB_References().user_transfer().child(user.getI());
        adapterCalls<transferPojo> calls = new adapterCalls<transferPojo>(requireContext(),server,binding.transferUserList,transferPojo.class);
        // The three setup calls share one adapterCalls object and are made in this order: adapter
        // first, then last-5 loading, then search.
        calls.setAdapter(R.layout.single_transfer,4);
        calls.setLast5CallSetup();
        // Search is wired to searchField and searchBtn with the key "r".
        calls.setSearchSetup(binding.searchField,binding.searchBtn,"r");
        // Tapping newAcc opens transferFragment in this screen's historyTransfer container.
        textOnClickNavigateTo(binding.newAcc,new transferFragment());
        mfragmentNavigator.checkNullAndRemoveAllViews(container);
        return rootView;
    }
}
