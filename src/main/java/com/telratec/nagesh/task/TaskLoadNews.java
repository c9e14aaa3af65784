/*
 * Loads a batch of news items on a worker thread and reports them to an OnLoadListener. Unlike the
 * Boolean-driven tasks, execute takes two strings: a refresh flag and an integer that is forwarded
 * to RequestUtils.loadNews. The pre-execute network check only shows a toast and does not prevent
 * the request.
 */
package com.telratec.nagesh.task;

import android.os.AsyncTask;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.telratec.nagesh.dto.Wrapper;
import com.telratec.nagesh.endpoints.RequestUtils;
import com.telratec.nagesh.pojo.NewsContent;
import com.telratec.nagesh.utilities.Application;
import com.telratec.nagesh.utilities.Constants;
import com.telratec.nagesh.utilities.OnLoadListener;
import com.telratec.nagesh.utilities.VolleySingleton;

import java.util.List;

public class TaskLoadNews extends AsyncTask<String, Void, Wrapper<NewsContent>> {

    private VolleySingleton volleySingleton = VolleySingleton.getInstance();

    private RequestQueue requestQueue = volleySingleton.getRequestQueue();

    private OnLoadListener onLoadListener;

    public TaskLoadNews(OnLoadListener onLoadListener) {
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
    protected Wrapper<NewsContent> doInBackground(final String... params) {
        // Boolean.valueOf yields true only for "true" in any letter case; null or any other text,
        // such as "yes", gives false.
        boolean isReFresh = Boolean.valueOf(params[0]);
        // params[1] must be a decimal integer string; for example execute("true", "2") calls
        // loadNews with 2, while "abc" throws NumberFormatException on the worker thread.
        List<NewsContent> newsItemList = RequestUtils.loadNews(requestQueue, Integer.parseInt(params[1]));
        return new Wrapper<NewsContent>(isReFresh, newsItemList);
    }

    @Override
    protected void onPostExecute(final Wrapper<NewsContent> wrapper) {
        if (wrapper != null) {
            onLoadListener.onLoad(wrapper);
        }
    }
}
