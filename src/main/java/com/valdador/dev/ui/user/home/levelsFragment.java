/*
 * Fills the twenty bound views l1 through l20 by passing them all, together with the current
 * user's getI() value, to mlmLevels, which is built with the activity's fragment manager. The user
 * is read from SecureUserManager on each view creation. A back-press callback registered in
 * onCreate swaps userHomeFragment in through the navigator that onCreateView creates for the
 * levelsCont container.
 */
package com.valdador.dev.ui.user.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.valdador.dev.R;
import com.valdador.dev.databinding.FragmentLevelsBinding;
import com.valdador.dev.fragments_ops.BaseFragment;
import com.valdador.dev.fragments_ops.SecureUserManager;
import com.valdador.dev.fragments_ops.mFragmentNavigator;
import com.valdador.dev.pojos.users;
import com.valdador.dev.server_ops.DB_References;
import com.valdador.dev.server_ops.mlmLevels;

public class levelsFragment extends BaseFragment {
    private FragmentLevelsBinding binding;
    FirebaseDatabase database;
    DatabaseReference myRef;
    DB_References ref;
    SecureUserManager secureUserManager;
    users user;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // This relies on onCreateView having assigned mfragmentNavigator before any back
                // press arrives.
                mfragmentNavigator.switchFragment(new userHomeFragment());
            }
        });
    }
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentLevelsBinding.inflate(inflater, container, false);
        View root = binding.getRoot();

        // Fragments switched in through this navigator are nested in levelsCont under this
        // fragment's child manager.
        mfragmentNavigator = new mFragmentNavigator(getChildFragmentManager(), R.id.levelsCont);

        database = FirebaseDatabase.getInstance();
        myRef = database.getReference();
        ref = new DB_References();

        secureUserManager = SecureUserManager.getInstance(requireContext());
        user = secureUserManager.getUser();

        // The activity's fragment manager is passed here rather than the child manager, so
        // anything mlmLevels shows through it belongs to the activity and not to this fragment.
        mlmLevels levels = new mlmLevels(requireContext(), requireActivity().getSupportFragmentManager());
        // The views are passed by position, l1 first through l20 last, so the argument order must
        // match the parameter order of getMlmLevels.
        levels.getMlmLevels(user.getI(),binding.l1, binding.l2, binding.l3, binding.l4, binding.l5, binding.l6,
                binding.l7, binding.l8, binding.l9, binding.l10, binding.l11, binding.l12, binding.l13,
                binding.l14, binding.l15, binding.l16, binding.l17, binding.l18, binding.l19, binding.l20);
        mfragmentNavigator.checkNullAndRemoveAllViews(container);
        return root;
    }
}
