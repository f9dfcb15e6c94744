/*
 * Hosts the registration flow: it inflates its layout and creates a child navigator over the
 * Register_frag_cont container. On a fresh start it places the referral code step there as the
 * first screen. A fragment-scoped ViewModel supplies a label string that is observed into a text
 * view.
 */
package com.valdador.dev.ui.register;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.valdador.dev.R;
import com.valdador.dev.databinding.FragmentRegisterBinding;
import com.valdador.dev.fragments_ops.mFragmentNavigator;

public class RegisterFragment extends Fragment {

    private FragmentRegisterBinding binding;
    private mFragmentNavigator mfragmentNavigator;
    @Override
    public View onCreateView( LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {
        RegisterViewModel registerViewModel =
                new ViewModelProvider(this).get(RegisterViewModel.class);

        binding = FragmentRegisterBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        mfragmentNavigator = new mFragmentNavigator(getChildFragmentManager(),R.id.Register_frag_cont);

        // Only on first creation; after recreation the child fragment manager restores the step
        // that was showing, so it is not replaced by a new referralCode.
        if(savedInstanceState==null){
            mfragmentNavigator.switchFragment(new referralCode());
        }
        final TextView textView = binding.textDashboard;
        // The view lifecycle owner ends this observation when the view is destroyed, before
        // binding is cleared.
        registerViewModel.getText().observe(getViewLifecycleOwner(), textView::setText);

        mfragmentNavigator.checkNullAndRemoveAllViews(container);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
