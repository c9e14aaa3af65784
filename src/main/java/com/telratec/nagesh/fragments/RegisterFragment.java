/*
 * Shows the registration form and, on submit, passes the typed number and name, in that order, to
 * the host through mFragmentListener. The host saves them, sends them and moves on to News. The
 * texts are passed exactly as typed, empty ones included.
 */
package com.telratec.nagesh.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.telratec.nagesh.R;
import com.telratec.nagesh.utilities.Constants;

/**
 * Shown on the first start: asks for the user's name and number and hands them to the host.
 */
public class RegisterFragment extends BaseFragment {

    public static RegisterFragment newInstance() {
        return new RegisterFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initFragments(Constants.Navigationitems.REGISTER);

        View view = inflater.inflate(R.layout.fragment_register, container, false);
        final EditText name = view.findViewById(R.id.name);
        final EditText number = view.findViewById(R.id.number);
        view.findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The texts are read at click time, not when the view is built, so they hold
                // whatever the user typed last.
                mFragmentListener.submitUserDetailsToServer(number.getText().toString(), name.getText().toString());
            }
        });
        return view;
    }
}
