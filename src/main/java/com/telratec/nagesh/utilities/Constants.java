/*
 * Holds the list of screens with each screen's title resource, and a check that tells whether the
 * device has a connected network.
 */
package com.telratec.nagesh.utilities;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.telratec.nagesh.R;

public class Constants {

    /**
     * The app's screens, each with the title that the action bar shows for it.
     */
    public enum Navigationitems {
        NEWS(R.string.title_news),
        SELFIE(R.string.title_selfie),
        ABOUT(R.string.title_about),
        MANIFESTO(R.string.title_manifesto),
        CANDIDATES(R.string.title_candidates),
        WRITE_TO_US(R.string.title_write_to_us),
        REGISTER(R.string.title_register);

        /**
         * A string resource id, not text.
         */
        public final int title;

        Navigationitems(int title) {
            this.title = title;
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // No active network gives null, which counts as offline; a network that is present but not
        // yet connected counts as offline too.
        return networkInfo != null && networkInfo.isConnected();
    }
}
