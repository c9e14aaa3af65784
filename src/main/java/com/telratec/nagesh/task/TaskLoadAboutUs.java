/*
 * Fetches the about-us text on a worker thread and delivers it to an OnLoadListener on the UI
 * thread. The network check in onPreExecute only shows a warning toast and does not cancel the
 * task, so the request is still made. The single string returned by RequestUtils.aboutUs is
 * wrapped in a one-element list so it fits the same Wrapper shape the other load tasks hand to
 * their listeners.
 */
package com.telratec.nagesh.task;

import android.os.AsyncTask;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.telratec.nagesh.dto.Wrapper;
import com.telratec.nagesh.endpoints.RequestUtils;
import com.telratec.nagesh.utilities.Application;
import com.telratec.nagesh.utilities.Constants;
import com.telratec.nagesh.utilities.OnLoadListener;
import com.telratec.nagesh.utilities.VolleySingleton;

import java.util.ArrayList;
import java.util.List;

public class TaskLoadAboutUs extends AsyncTask<Boolean, Void, Wrapper<String>> {

    private VolleySingleton volleySingleton = VolleySingleton.getInstance();

    /**
     * Must stay declared below volleySingleton, because its initializer reads that field and
     * instance fields initialize in declaration order.
     */
    private RequestQueue requestQueue = volleySingleton.getRequestQueue();

    private OnLoadListener onLoadListener;

    public TaskLoadAboutUs(OnLoadListener onLoadListener) {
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
    protected Wrapper<String> doInBackground(final Boolean... params) {
        String aboutUs = RequestUtils.aboutUs(requestQueue);
        List<String> stringList = new ArrayList<>();
        stringList.add(aboutUs);
        // params[0] is required; execute() with no argument throws ArrayIndexOutOfBoundsException
        // on the worker thread.
        return new Wrapper<String>(params[0], stringList);
    }

    @Override
    protected void onPostExecute(final Wrapper<String> wrapper) {
        if (wrapper != null) {
            onLoadListener.onLoad(wrapper);
        }
    }
}
