/*
 * Shows the stored user's promo history by pointing a shared list helper at that user's node under
 * user_promo_codes and binding it to the list view. Back returns to the home screen, and the
 * newAcc text reopens the purchase screen inside promoHistCont.
 */
package com.valdador.dev.ui.user.home.promo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;

import com.google.firebase.database.DatabaseReference;
import com.valdador.dev.R;
import com.valdador.dev.adapters.genericAdapter;
import com.valdador.dev.databinding.FragmentPromoHistoryBinding;
import com.valdador.dev.fragments_ops.BaseFragment;
import com.valdador.dev.fragments_ops.SecureUserManager;
import com.valdador.dev.fragments_ops.adapterCalls;
import com.valdador.dev.fragments_ops.mFragmentNavigator;
import com.valdador.dev.pojos.promo_pojo;
import com.valdador.dev.pojos.users;
import com.valdador.dev.server_ops.DB_References;
import com.valdador.dev.server_ops.last5ItemsCall;
import com.valdador.dev.ui.user.home.userHomeFragment;

import java.util.List;

public class promoUserHistoryFragment extends BaseFragment {

    FragmentPromoHistoryBinding binding;
    last5ItemsCall call;
    List<promo_pojo> myList;
    users user;
    genericAdapter<promo_pojo> adapter;
    SecureUserManager secureUserManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bound to this fragment's lifecycle, so the callback is dropped when the fragment is
        // destroyed.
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
        binding = FragmentPromoHistoryBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        mfragmentNavigator = new mFragmentNavigator(getChildFragmentManager(),R.id.promoHistCont);

        secureUserManager = SecureUserManager.getInstance(requireContext());
        user =secureUserManager.getUser();

        // The reference is limited to one child of user_promo_codes, keyed by the stored user, so
        // only that user's records load.
        DatabaseReference server = new DB_References().user_promo_codes().child(user.getI());
        adapterCalls<promo_pojo> calls = new adapterCalls<>(requireContext(),server,binding.userPromoList,promo_pojo.class);
        calls.setAdapter(R.layout.single_user_promo,3);
        // setAdapter comes first so the row layout is in place before setLast5CallSetup starts
        // loading.
        calls.setLast5CallSetup();


        // Opening promoFragment here runs its balance and setting load again.
        textOnClickNavigateTo(binding.newAcc,new promoFragment());
        mfragmentNavigator.checkNullAndRemoveAllViews(container);
        return root;
    }
}
