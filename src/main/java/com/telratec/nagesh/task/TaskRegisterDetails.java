/*
 * Posts registration details from a PostData on a worker thread via
 * RequestUtils.submitContentDetails, logging when it starts. The Boolean returned by that call
 * becomes the task's result. The network check before sending only warns with a toast and still
 * lets the submission run. No listener is taken, so the caller supplies only the PostData to
 * execute.
 */
package com.telratec.nagesh.task;

import android.os.AsyncTask;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.telratec.nagesh.dto.PostData;
import com.telratec.nagesh.endpoints.RequestUtils;
import com.telratec.nagesh.utilities.Application;
import com.telratec.nagesh.utilities.BJPLog;
import com.telratec.nagesh.utilities.Constants;
import com.telratec.nagesh.utilities.VolleySingleton;

public class TaskRegisterDetails extends AsyncTask<PostData, Void, Boolean> {

    private VolleySingleton volleySingleton = VolleySingleton.getInstance();

    private RequestQueue requestQueue = volleySingleton.getRequestQueue();

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (!Constants.isNetworkAvailable(Application.getAppContext())) {
            Toast.makeText(Application.getAppContext(), "Please Check Your Network Connection", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected Boolean doInBackground(PostData... params) {
        BJPLog.m("Started Registration Service");
        // Only the first PostData is sent; execute() with none throws
        // ArrayIndexOutOfBoundsException, and any extra arguments are ignored.
        return RequestUtils.submitContentDetails(requestQueue, params[0]);
    }
}
