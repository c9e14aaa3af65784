/*
 * Fetches selfie entries in the background from two string arguments and delivers the resulting
 * Wrapper to an OnLoadListener on the UI thread. The first argument is parsed as a refresh flag
 * and the second as an integer handed to RequestUtils.loadSelfie together with the shared Volley
 * queue. No connectivity only triggers a warning toast in onPreExecute and the load proceeds.
 */
package com.telratec.nagesh.task;

import android.os.AsyncTask;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.telratec.nagesh.dto.Wrapper;
import com.telratec.nagesh.endpoints.RequestUtils;
import com.telratec.nagesh.pojo.SelfieContent;
import com.telratec.nagesh.utilities.Application;
import com.telratec.nagesh.utilities.Constants;
import com.telratec.nagesh.utilities.OnLoadListener;
import com.telratec.nagesh.utilities.VolleySingleton;

import java.util.List;

public class TaskLoadSelfie extends AsyncTask<String, Void, Wrapper<SelfieContent>> {

    private VolleySingleton volleySingleton = VolleySingleton.getInstance();

    private RequestQueue requestQueue = volleySingleton.getRequestQueue();

    private OnLoadListener onLoadListener;

    public TaskLoadSelfie(OnLoadListener onLoadListener) {
        this.onLoadListener = onLoadListener;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (!Constants.isNetworkAvailable(Application.getAppContext())) {
            Toast.makeText(Application.getAppContext(), "Please Check Your Network Connection", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected Wrapper<SelfieContent> doInBackground(final String... params) {
        // Any value other than a case-insensitive "true", including null, becomes false.
        boolean isReFresh = Boolean.valueOf(params[0]);
        // For example execute("false", "0") requests loadSelfie with 0 and marks the wrapper
        // non-refresh; a missing second argument throws ArrayIndexOutOfBoundsException.
        List<SelfieContent> selfieContentList = RequestUtils.loadSelfie(requestQueue, Integer.parseInt(params[1]));
        return new Wrapper<SelfieContent>(isReFresh, selfieContentList);
    }

    @Override
    protected void onPostExecute(final Wrapper<SelfieContent> wrapper) {
        if (wrapper != null) {
            onLoadListener.onLoad(wrapper);
        }
    }
}
