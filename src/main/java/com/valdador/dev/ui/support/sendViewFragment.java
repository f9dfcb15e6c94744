/*
 * Plain fragment that inflates the send_view layout without attaching it to the container, leaving
 * that to the fragment manager. It adds no state or behaviour.
 */
package com.valdador.dev.ui.support;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.valdador.dev.R;

public class sendViewFragment extends Fragment {

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        return inflater.inflate(R.layout.send_view, container, false);
    }
}
