/*
 * Shows a form for an address and a petition and, on each submit, sends them in the background
 * together with the user details kept in Preferences. Every tap of submit starts its own
 * TaskWriteDetails, so submitting twice sends twice.
 */
package com.telratec.nagesh.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.telratec.nagesh.R;
import com.telratec.nagesh.dto.UserDto;
import com.telratec.nagesh.dto.WriteToUsDto;
import com.telratec.nagesh.task.TaskWriteDetails;
import com.telratec.nagesh.utilities.Constants;
import com.telratec.nagesh.utilities.Preferences;

/**
 * Sends the user's address and petition, with the stored user details.
 */
public class WriteToUsFragment extends BaseFragment {

    public static WriteToUsFragment newInstance() {
        return new WriteToUsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initFragments(Constants.Navigationitems.WRITE_TO_US);

        View view = inflater.inflate(R.layout.fragment_write_to_us, container, false);
        final EditText address = view.findViewById(R.id.address);
        final EditText petition = view.findViewById(R.id.petition);
        view.findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read per click rather than when the view is built, so details saved after the
                // screen opened are still used.
                UserDto userDto = Preferences.getPreferences().getUserDto();
                // The order follows the WriteToUsDto constructor: address, petition, then name,
                // email, number, device id and notification flag.
                new TaskWriteDetails().execute(new WriteToUsDto(address.getText().toString(), petition.getText().toString(),
                        userDto.userName, userDto.emailId, userDto.contactNumber, userDto.deviceUUID, userDto.notificationEnabled));
            }
        });
        return view;
    }
}
