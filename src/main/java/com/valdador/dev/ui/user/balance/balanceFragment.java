/*
 * Shows the signed-in user's balance and a paged list of their balance log entries, and switches
 * between the increment log and the decrement log with two arrow buttons. onCreateView reads the
 * user from SecureUserManager and builds one adapter. It then creates two last5ItemsCall loaders,
 * one on each of the user's log nodes, and both feed that same adapter. Each switch clears the
 * adapter, refreshes the balance text and reattaches pagination for the chosen loader. isInput
 * records which log is showing so that setUserHolder can label and colour each row to match.
 */
package com.valdador.dev.ui.user.balance;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.firebase.database.DatabaseReference;
import com.valdador.dev.R;
import com.valdador.dev.adapters.genericAdapter;
import com.valdador.dev.databinding.FragmentBalanceBinding;
import com.valdador.dev.fragments_ops.BaseFragment;
import com.valdador.dev.fragments_ops.SecureUserManager;
import com.valdador.dev.fragments_ops.mFragmentNavigator;
import com.valdador.dev.pojos.balancePojo;
import com.valdador.dev.pojos.users;
import com.valdador.dev.secure_password.CryptoHelper;
import com.valdador.dev.server_ops.DB_References;
import com.valdador.dev.server_ops.balanceOps;
import com.valdador.dev.server_ops.last5ItemsCall;
import com.valdador.dev.ui.user.home.userHomeFragment;

import java.util.ArrayList;
import java.util.List;

public class balanceFragment extends BaseFragment {
    /**
     * greenCall pages the increment log and redCall the decrement log; both write into the same
     * adapter, so only the loader whose scroll listener is attached should be adding rows.
     */
    last5ItemsCall greenCall,redCall;
    List<balancePojo> myList;
    genericAdapter<balancePojo> adapter;
    private FragmentBalanceBinding binding;
    users user;
    SecureUserManager secureUserManager;
    /**
     * True while the increment log is selected. setUserHolder reads it at bind time, not from the
     * item, so it must match whichever loader is filling the adapter; it starts true because
     * onCreateView loads the increment log first.
     */
    boolean isInput=true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The callback is tied to this fragment's lifecycle and swaps to userHomeFragment through
        // mfragmentNavigator, which is only assigned in onCreateView.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                mfragmentNavigator.switchFragment(new userHomeFragment());

            }
        });
    }

    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentBalanceBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        mfragmentNavigator = new mFragmentNavigator(getChildFragmentManager(), R.id.balance_cont);
        secureUserManager = SecureUserManager.getInstance(requireContext());
        // user.getI() keys both log nodes and the balance lookup, so every query below is scoped
        // to this user.
        user = secureUserManager.getUser();
        myList = new ArrayList<>();
        // setAdapter needs both myList and binding, so it must run after they are set and before
        // the loaders are given the adapter.
        setAdapter();

        DatabaseReference increment = new DB_References().user_balance_log_increment().child(user.getI());
        greenCall = new last5ItemsCall<>(increment, balancePojo.class, adapter);


        DatabaseReference decrement = new DB_References().user_balance_log_decrement().child(user.getI());
        redCall = new last5ItemsCall<>(decrement, balancePojo.class, adapter);

        callUserBalanceVal();
        // The screen opens on the increment log, which matches the initial value of isInput.
        callBalanceInput();

        binding.down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.down.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.d_green));
                binding.up.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.up_grey));
                // The adapter is emptied before the other log loads, so rows from the two logs are
                // never mixed in one list.
                adapter.clearList();

                callBalanceInput();

                isInput = true;
            }
        });
        binding.up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.down.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.d_grey));
                binding.up.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.up_red));
                adapter.clearList();

                callBalanceOutput();

                isInput = false;
            }
        });

        // Utility call to check for null and clear views
        mfragmentNavigator.checkNullAndRemoveAllViews(container);

        return root;
    }

    /**
     * The balance arrives asynchronously through balanceOps, and the callback writes the returned
     * string straight into binding.balance.
     */
    private void callUserBalanceVal(){
        balanceOps ops = new balanceOps(requireContext(),requireActivity().getSupportFragmentManager());
        ops.getUserBalance(user.getI(), new balanceOps.OnUserBalanceListener() {
            @Override
            public void onUserBalanceListened(String balance) {
                binding.balance.setText(balance);
            }
        });
    }


    private void callBalanceInput(){
        // Without a user id nothing is requested, so after a switch the list stays empty.
        if (user.getI()!=null){
            callUserBalanceVal();

            // Pagination is set up again on every switch because the same RecyclerView serves both
            // calls; the other log's scroll listener is dropped first, or its pages land here.
            greenCall.setProgressDialogOps(requireContext(),requireActivity().getSupportFragmentManager());
            binding.balanceUserList.clearOnScrollListeners();
            greenCall.setupPagination(binding.balanceUserList);

            greenCall.loadLast5ItemsForFirstTime();
        }
    }

    private void callBalanceOutput(){
        if (user.getI()!=null){
            callUserBalanceVal();

            redCall.setProgressDialogOps(requireContext(),requireActivity().getSupportFragmentManager());
            binding.balanceUserList.clearOnScrollListeners();
            redCall.setupPagination(binding.balanceUserList);

            redCall.loadLast5ItemsForFirstTime();
        }
    }

    private void setAdapter(){
        // Each row is inflated from single_balance and filled by setUserHolder; the position
        // argument is not used.
        adapter = new genericAdapter<>(myList, R.layout.single_balance, (holder, item, position) -> setUserHolder(holder,item));

        binding.balanceUserList.setAdapter(adapter);
        binding.balanceUserList.setLayoutManager(new LinearLayoutManager(requireContext()));
    }

    private void setUserHolder(genericAdapter.GenericViewHolder holder, balancePojo item) {
        TextView date = (TextView) holder.findView(R.id.b_date);
        date.setText(item.getD());

        TextView amount = (TextView) holder.findView(R.id.b_amount);
        // The amount is stored encrypted and is decrypted on every bind from the item's getIv,
        // getCt and getTg values by CryptoHelper.decryptInPutValues.
        String val =CryptoHelper.decryptInPutValues(item.getIv(), item.getCt(), item.getTg());
        amount.setText(val);

        TextView type = (TextView) holder.findView(R.id.b_type);
        type.setText(item.getT());

        TextView b_send_receiver_v = (TextView) holder.findView(R.id.b_send_receiver_v);
        b_send_receiver_v.setText(item.getSd());


        TextView b_send_receiverTxt = (TextView) holder.findView(R.id.b_send_receiverTxt);
        LinearLayout progressLine = (LinearLayout) holder.findView(R.id.statusCol);

        // The label and strip colour come from the fragment-wide flag, so increment rows read
        // "Sender:" on green and decrement rows read "Receiver:" on red.
        if (isInput){
            b_send_receiverTxt.setText("Sender:");
            progressLine.setBackgroundColor(ContextCompat.getColor(requireContext(),R.color.green));

        }else {
            b_send_receiverTxt.setText("Receiver:");
            progressLine.setBackgroundColor(ContextCompat.getColor(requireContext(),R.color.red));
        }


    }

}
