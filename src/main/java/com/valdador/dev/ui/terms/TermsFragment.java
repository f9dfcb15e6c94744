/*
 * Screen with two tabs, terms and privacy, that lists entries from a database reference in one
 * shared list view. It starts on the terms reference. Each tab tap recolours both tabs, cyan with
 * black text for the chosen one and grey with primary text for the other. The tap then replaces
 * calls with a new adapterCalls bound to that tab's reference. Both tabs use the same list view,
 * row layout and pojo class, so only the reference differs.
 */
package com.valdador.dev.ui.terms;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.google.firebase.database.DatabaseReference;
import com.valdador.dev.CustomProgressDialog;
import com.valdador.dev.R;
import com.valdador.dev.databinding.FragmentTermsBinding;
import com.valdador.dev.fragments_ops.BaseFragment;
import com.valdador.dev.fragments_ops.adapterCalls;
import com.valdador.dev.fragments_ops.mFragmentNavigator;
import com.valdador.dev.pojos.terms_privacy_pojo;
import com.valdador.dev.server_ops.DB_References;

public class TermsFragment extends BaseFragment {

    private FragmentTermsBinding binding;
    /**
     * Reassigned on every tab tap, each time to a fresh instance bound to the same list view.
     */
    adapterCalls<terms_privacy_pojo> calls;
    CustomProgressDialog progressDialog;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        binding = FragmentTermsBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        mfragmentNavigator = new mFragmentNavigator(getChildFragmentManager(), R.id.terms_frag_cont);
        progressDialog = new CustomProgressDialog();

        // The screen opens on the terms reference, the same one the terms tab handler binds to.
        DatabaseReference server = new DB_References().terms_master();

        calls = new adapterCalls<>(requireContext(), server, binding.usersTermsPrivacyList, terms_privacy_pojo.class);
        // The row layout and the value 6 are the same in all three setups, so change them
        // together.
        calls.setAdapter(R.layout.single_terms_privacy_user, 6);
        calls.setLast5CallSetup();

        // Privacy handler: it highlights privacy, greys terms, then rebinds the list to the
        // privacy reference. Tapping the tab that is already selected still builds a new adapter.
        binding.privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                binding.privacy.setTextColor(ContextCompat.getColor(requireContext(), R.color.black));
                binding.privacy.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.terms_cyan));
                binding.terms.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.terms_grey));
                binding.terms.setTextColor(ContextCompat.getColor(requireContext(), R.color.primary_col));
                DatabaseReference server = new DB_References().privacy_master();

                calls = new adapterCalls<>(requireContext(), server, binding.usersTermsPrivacyList, terms_privacy_pojo.class);
                calls.setAdapter(R.layout.single_terms_privacy_user, 6);
                calls.setLast5CallSetup();
            }
        });

        // Mirror of the privacy handler with the two tabs' roles swapped, rebinding to the terms
        // reference.
        binding.terms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                binding.terms.setTextColor(ContextCompat.getColor(requireContext(), R.color.black));
                binding.terms.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.terms_cyan));
                binding.privacy.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.terms_grey));
                binding.privacy.setTextColor(ContextCompat.getColor(requireContext(), R.color.primary_col));

                DatabaseReference server = new DB_References().terms_master();

                calls = new adapterCalls<>(requireContext(), server, binding.usersTermsPrivacyList, terms_privacy_pojo.class);
                calls.setAdapter(R.layout.single_terms_privacy_user, 6);
                calls.setLast5CallSetup();
            }
        });

        mfragmentNavigator.checkNullAndRemoveAllViews(container);
        return root;
    }


}
