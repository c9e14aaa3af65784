/*
 * Base class for the app's fragments that links each one to its hosting activity. onAttach
 * requires the host Context to implement OnFragmentInteractionListener and keeps it until onDetach
 * clears it. Both initFragments overloads forward to that host, and they do nothing while no host
 * is held.
 */
package com.telratec.nagesh.fragments;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.telratec.nagesh.utilities.Constants;

public class BaseFragment extends Fragment{
    public BaseFragment.OnFragmentInteractionListener mFragmentListener;

    public interface OnFragmentInteractionListener {
        void submitUserDetailsToServer(String number, String name);
        void initFragments(Constants.Navigationitems navigationitems);
        void initFragments(String personality);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host without the interface fails at attach time with a RuntimeException, so
        // mFragmentListener is never left null while attached.
        if (context instanceof BaseFragment.OnFragmentInteractionListener) {
            mFragmentListener = (BaseFragment.OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    public void initFragments(Constants.Navigationitems navigationitems) {
        if(mFragmentListener != null) {
            mFragmentListener.initFragments(navigationitems);
        }
    }

    public void initFragments(String personality) {
        if(mFragmentListener != null) {
            mFragmentListener.initFragments(personality);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the reference makes later initFragments calls no-ops instead of calling a
        // detached activity.
        mFragmentListener = null;
    }
}
