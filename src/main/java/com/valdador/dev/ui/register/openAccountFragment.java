/*
 * Showing the screen records a server timestamp under a CT key. Tapping open shows a
 * non-cancelable progress dialog, fetches the current date through dateOps and hands it to
 * serverCallBacks.setUserData. Once that reports back, it waits one second, dismisses the dialog
 * and shows the congratulation screen in the child container. A terms text opens the terms screen.
 */
package com.valdador.dev.ui.register;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ServerValue;
import com.valdador.dev.CustomProgressDialog;
import com.valdador.dev.R;
import com.valdador.dev.databinding.FragmentOpenAccountBinding;
import com.valdador.dev.fragments_ops.BaseFragment;
import com.valdador.dev.fragments_ops.mFragmentNavigator;
import com.valdador.dev.server_ops.DB_References;
import com.valdador.dev.server_ops.dateOps;
import com.valdador.dev.server_ops.serverCallBacks;
import com.valdador.dev.ui.terms.TermsFragment;

public class openAccountFragment extends BaseFragment {

    FragmentOpenAccountBinding binding;
    FirebaseDatabase database;
    DatabaseReference myRef;
    DB_References ref;
    CustomProgressDialog progressDialog;
    /**
     * Cleared on the first tap and not set back anywhere here, so one instance of this fragment
     * submits at most once.
     */
    boolean firstTimeOnly = true;

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = (binding = FragmentOpenAccountBinding.inflate(inflater, container, false)).getRoot();
        mfragmentNavigator = new mFragmentNavigator(getChildFragmentManager(),R.id.openAccount_frag_cont);

        // init Firebase
        database = FirebaseDatabase.getInstance();
        myRef = database.getReference();
        ref = new DB_References();

        Button openAccountBtn = binding.openBtn;
        TextView terms = binding.terms;
        // ServerValue.TIMESTAMP is filled in by the Firebase server, not the device clock, and
        // this write happens each time the view is created.
        ref.universal_date().child("CT").setValue(ServerValue.TIMESTAMP);

        openAccountBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (firstTimeOnly) {
                firstTimeOnly = false;
                progressDialog = new CustomProgressDialog();
                progressDialog.show(requireActivity().getSupportFragmentManager(), "LoadingDialog");
                // The user cannot dismiss the dialog while the request is pending; the success
                // path below is the only place it is dismissed.
                progressDialog.setCancelable(false);

                // The steps are nested: the date comes first, then the user data write with that
                // date, then the delayed screen change.
                dateOps.OnDateRetrievedListener dateRetrievedListener = new dateOps.OnDateRetrievedListener() {
                    @Override
                    public void onDateRetrieved(String date) {
                        serverCallBacks call = new serverCallBacks(requireContext(), requireActivity().getSupportFragmentManager());
                        call.setUserData(date, new serverCallBacks.OnUserDataListener() {
                            @Override
                            public void onUserDataListened() {
                                // The 1000 ms delay keeps the dialog up a moment longer before the
                                // switch, which runs on the main thread.
                                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                                progressDialog.dismiss();
                                mfragmentNavigator.switchFragment(new congratulationFragment());
                                },1000);
                            }
                        });
                    }
                };

                dateOps dop = new dateOps(requireContext());
                dop.getCurrentDate(dateRetrievedListener);
                }
            }
        });

        termsTextOnClickNavigateTo(terms,new TermsFragment());

        mfragmentNavigator.checkNullAndRemoveAllViews(container);
        return view;
    }
}
