/*
 * Lists the signed-in user's deposit records, read from the user_deposit node under the user's id.
 * An adapterCalls helper wires up the row adapter, paged loading and a search field for the
 * RecyclerView. A text link opens depositFragment to make a new request, and the back button
 * returns to userHomeFragment.
 */
package com.valdador.dev.ui.user.deposit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;

import com.google.firebase.database.DatabaseReference;
import com.valdador.dev.R;
import com.valdador.dev.adapters.genericAdapter;
import com.valdador.dev.databinding.FragmentDepositHistoryBinding;
import com.valdador.dev.fragments_ops.BaseFragment;
import com.valdador.dev.fragments_ops.SecureUserManager;
import com.valdador.dev.fragments_ops.adapterCalls;
import com.valdador.dev.fragments_ops.mFragmentNavigator;
import com.valdador.dev.pojos.admin_deposit;
import com.valdador.dev.pojos.users;
import com.valdador.dev.server_ops.DB_References;
import com.valdador.dev.server_ops.last5ItemsCall;
import com.valdador.dev.ui.user.home.userHomeFragment;

import java.util.List;

public class depositHistoryFragment extends BaseFragment {

    genericAdapter<admin_deposit> adapter;
    last5ItemsCall call;
    List<admin_deposit> myList;
    FragmentDepositHistoryBinding binding;
    users user;
    SecureUserManager secureUserManager;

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
        binding = FragmentDepositHistoryBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        // Navigation targets the historyDeposit container through this fragment's child fragment
        // manager.
        mfragmentNavigator = new mFragmentNavigator(getChildFragmentManager(), R.id.historyDeposit);



        secureUserManager = SecureUserManager.getInstance(requireContext());
        user = secureUserManager.getUser();

        // Scoping the node to user.getI() limits the list and any search results to this user's
        // deposits.
        DatabaseReference server = new DB_References().user_deposit().child(user.getI());
        adapterCalls<admin_deposit> calls = new adapterCalls<>(requireContext(), server, binding.depositUserList, admin_deposit.class);

        // Rows use the single_deposit layout; the second argument is passed to adapterCalls
        // unchanged.
        calls.setAdapter(R.layout.single_deposit,2);

        calls.setLast5CallSetup();

        // Search is driven by the field and the button, and the key "i" is passed along to
        // adapterCalls.
        calls.setSearchSetup(binding.searchField, binding.searchBtn,"i");


        // Tapping newAcc opens a fresh depositFragment for a new request.
        textOnClickNavigateTo(binding.newAcc,new depositFragment());


        // Utility call to check for null and clear views
        mfragmentNavigator.checkNullAndRemoveAllViews(container);

        return root;
    }


}
