/*
 * Sends petition details from a PostData through RequestUtils.submitPetitonDetails on a background
 * thread, using the Volley queue obtained from VolleySingleton when the task is created. Before
 * sending, an offline device gets a warning toast, but the submission is still attempted.
 */
package com.telratec.nagesh.task;

import android.os.AsyncTask;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.telratec.nagesh.dto.PostData;
import com.telratec.nagesh.endpoints.RequestUtils;
import com.telratec.nagesh.utilities.Application;
import com.telratec.nagesh.utilities.Constants;
import com.telratec.nagesh.utilities.VolleySingleton;

/**
 * Submits petition details and confirms with a toast once the server accepts them; the result
 * reaches no caller callback.
 */
public class TaskWriteDetails extends AsyncTask<PostData, Void, Boolean> {

    private VolleySingleton volleySingleton = VolleySingleton.getInstance();

    /**
     * Relies on volleySingleton being assigned first, which declaration order guarantees.
     */
    private RequestQueue requestQueue = volleySingleton.getRequestQueue();

    public TaskWriteDetails() {}

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (!Constants.isNetworkAvailable(Application.getAppContext())) {
            Toast.makeText(Application.getAppContext(), "Please Check Your Network Connection", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected Boolean doInBackground(PostData... params) {
        // Submits only params[0]; any further PostData passed to execute is ignored.
        return RequestUtils.submitPetitonDetails(requestQueue, params[0]);
    }

    @Override
    protected void onPostExecute(final Boolean submitted) {
        // The Boolean result is unboxed here; only true shows the confirmation, and false ends the
        // task silently.
        if (submitted) {
            Toast.makeText(Application.getAppContext(), "Your Concern had been submitted, Will contact you shortly", Toast.LENGTH_LONG).show();
        }
    }
}
