/*
 * Loads the candidate list in the background and hands it to an OnLoadListener, showing a toast
 * for the whole load. onPreExecute creates one Toast, stored in a field, and shows either a
 * network warning or a loading message. onPostExecute cancels that same Toast before delivering
 * the result. AsyncTask runs onPreExecute before onPostExecute, so the field is always set when it
 * is cancelled.
 */
package com.telratec.nagesh.task;

import android.os.AsyncTask;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.telratec.nagesh.dto.Wrapper;
import com.telratec.nagesh.endpoints.RequestUtils;
import com.telratec.nagesh.pojo.CandidateContent;
import com.telratec.nagesh.utilities.Application;
import com.telratec.nagesh.utilities.Constants;
import com.telratec.nagesh.utilities.OnLoadListener;
import com.telratec.nagesh.utilities.VolleySingleton;

import java.util.List;

public class TaskLoadCandiate extends AsyncTask<Boolean, Void, Wrapper<CandidateContent>> {

    private VolleySingleton volleySingleton = VolleySingleton.getInstance();

    private RequestQueue requestQueue = volleySingleton.getRequestQueue();

    /**
     * Shared between onPreExecute, which creates and shows it, and onPostExecute, which cancels it
     * so the loading text disappears as soon as data arrives.
     */
    private Toast toast;

    private OnLoadListener onLoadListener;

    public TaskLoadCandiate(OnLoadListener onLoadListener) {
        this.onLoadListener = onLoadListener;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Created empty and then given its text, so the same object can be cancelled later
        // whichever branch ran.
        toast = Toast.makeText(Application.getAppContext(), "", Toast.LENGTH_LONG);
        if (!Constants.isNetworkAvailable(Application.getAppContext())) {
            toast.setText("Please Check Your Network Connection");
            toast.show();
        } else {
            toast.setText("Loading .... ");
            toast.show();
        }
    }

    @Override
    protected Wrapper<CandidateContent> doInBackground(final Boolean... params) {
        List<CandidateContent> candiateList = RequestUtils.loadCandiate(requestQueue);
        // params[0] is passed through as the wrapper's first argument; calling execute() with no
        // argument fails here.
        return new Wrapper<CandidateContent>(params[0], candiateList);
    }

    @Override
    protected void onPostExecute(final Wrapper<CandidateContent> wrapper) {
        toast.cancel();
        if (wrapper != null) {
            onLoadListener.onLoad(wrapper);
        }
    }
}
