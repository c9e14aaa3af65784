/*
 * Retrieves manifesto entries as GeneralContent objects on a background thread and passes them to
 * the caller's OnLoadListener. The same VolleySingleton queue is obtained when the task is
 * constructed and used by RequestUtils.loadManifesto. A missing network only produces a toast
 * before the load, and the load still runs. The Boolean passed to execute is carried unchanged
 * into the Wrapper alongside the list.
 */
package com.telratec.nagesh.task;

import android.os.AsyncTask;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.telratec.nagesh.dto.Wrapper;
import com.telratec.nagesh.endpoints.RequestUtils;
import com.telratec.nagesh.pojo.GeneralContent;
import com.telratec.nagesh.utilities.Application;
import com.telratec.nagesh.utilities.Constants;
import com.telratec.nagesh.utilities.OnLoadListener;
import com.telratec.nagesh.utilities.VolleySingleton;

import java.util.List;

public class TaskLoadManifesto extends AsyncTask<Boolean, Void, Wrapper<GeneralContent>> {

    private VolleySingleton volleySingleton = VolleySingleton.getInstance();

    /**
     * Declared after volleySingleton on purpose, since its initializer depends on that field
     * already holding the instance.
     */
    private RequestQueue requestQueue = volleySingleton.getRequestQueue();

    private OnLoadListener onLoadListener;

    public TaskLoadManifesto(OnLoadListener onLoadListener) {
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
    protected Wrapper<GeneralContent> doInBackground(final Boolean... params) {
        List<GeneralContent> manifestoList = RequestUtils.loadManifesto(requestQueue);
        // Reads params[0] without a length check, so the caller must pass exactly one Boolean to
        // execute.
        return new Wrapper<GeneralContent>(params[0], manifestoList);
    }

    @Override
    protected void onPostExecute(final Wrapper<GeneralContent> wrapper) {
        if (wrapper != null) {
            onLoadListener.onLoad(wrapper);
        }
    }
}
