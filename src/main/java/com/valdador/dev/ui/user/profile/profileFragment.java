/*
 * Shows the saved user's details, read once from SecureUserManager in onCreateView, and offers
 * logout and the password change screen. Logout writes "0" to the user's rs entry under user_login
 * in the database, clears the locally saved user, and starts SplashActivity in place of the
 * current activity. Back always goes to userHomeFragment.
 */
package com.valdador.dev.ui.user.profile;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.valdador.dev.R;
import com.valdador.dev.SplashActivity;
import com.valdador.dev.databinding.FragmentProfileBinding;
import com.valdador.dev.fragments_ops.BaseFragment;
import com.valdador.dev.fragments_ops.SecureUserManager;
import com.valdador.dev.fragments_ops.mFragmentNavigator;
import com.valdador.dev.pojos.users;
import com.valdador.dev.server_ops.DB_References;
import com.valdador.dev.ui.user.home.userHomeFragment;

public class profileFragment extends BaseFragment {
    FirebaseDatabase database;
    DatabaseReference myRef;
    DB_References ref;
    users user;
    FragmentProfileBinding binding;
    SecureUserManager secureUserManager;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tied to this fragment's lifecycle, so back leads home only while this screen is active
        // and the handler is removed when it is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                mfragmentNavigator.switchFragment(new userHomeFragment());
            }
        });
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentProfileBinding.inflate(inflater, container, false);
        View rootView = binding.getRoot();
        // Child screens such as changePasswordFragment are placed in this fragment's profileCont
        // container through the child fragment manager.
        mfragmentNavigator = new mFragmentNavigator(getChildFragmentManager(), R.id.profileCont);

        database = FirebaseDatabase.getInstance();
        myRef = database.getReference();
        ref = new DB_References();

        secureUserManager = SecureUserManager.getInstance(requireContext());
        user = secureUserManager.getUser();
        // The views are filled only when a user is saved; otherwise they keep the layout's own
        // text.
        if (user != null) {
            binding.br.setText(user.getB());
            binding.co.setText(user.getC());
            binding.em.setText(user.getE());
            binding.un.setText(user.getU());
            binding.ge.setText(user.getG());
            binding.nm.setText(user.getF() + " " + user.getL());
            binding.sd.setText(user.getSd());
            // Only an A value equal to "1" shows "Active", and only then are the R value and the
            // active image set. Any other value shows "InActive" and leaves both at their layout
            // defaults.
            if (user.getA().equals("1")) {
                binding.ac.setText("Active");
                binding.re.setText(user.getR());
                binding.acImg.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.active));
            } else {
                binding.ac.setText("InActive");
            }

        }


        binding.logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The write is started, not awaited, before local data is cleared and the activity
                // finishes.
                DatabaseReference userRef = ref.user_login().child(user.getI()).child("rs");
                userRef.setValue("0");

                secureUserManager.clearUser();

                // Finishing the current activity after starting SplashActivity means back cannot
                // return to this screen.
                Intent intent = new Intent(getActivity(), SplashActivity.class);
                startActivity(intent);
                getActivity().finish();
            }
        });


        // Opens changePasswordFragment on tap; that screen's back handler returns here.
        BtnOnClickNavigateTo(binding.changePassword, new changePasswordFragment());
        mfragmentNavigator.checkNullAndRemoveAllViews(container);


        return rootView;
    }
}
