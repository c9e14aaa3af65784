/*
 * Shows the about page: it hides the activity's action bar and the status bar, titles the
 * collapsing toolbar, and sets up a transparent WebView for the text. Each time the view is
 * created, initFragments reports the ABOUT item to the host through BaseFragment and starts
 * TaskLoadAboutUs with this fragment as its OnLoadListener. onLoad then renders the returned HTML
 * string, or the bundled about.html asset when no usable string arrives. The action bar hidden in
 * onCreateView is shown again in onDetach, so the two calls pair up over the fragment's time on
 * screen.
 */
package com.telratec.nagesh.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.FloatingActionButton;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import com.telratec.nagesh.MainActivity;
import com.telratec.nagesh.R;
import com.telratec.nagesh.dto.Wrapper;
import com.telratec.nagesh.task.TaskLoadAboutUs;
import com.telratec.nagesh.utilities.Constants;
import com.telratec.nagesh.utilities.OnLoadListener;

public class AboutFragment extends BaseFragment implements OnLoadListener<String>{

    private ImageView image;
    private WebView webView;
    private CollapsingToolbarLayout collapsingToolbarLayout;

    public AboutFragment() {

    }

    public static AboutFragment newInstance() {
        return new AboutFragment();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

    }

    private View.OnClickListener mListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Runs on every view creation, so each return to this screen notifies the host and starts
        // a new about-us load.
        initFragments(Constants.Navigationitems.ABOUT);

        ((MainActivity)this.getActivity()).getSupportActionBar().hide();
        // attachToRoot is false because the fragment returns the view and the fragment manager
        // adds it to the container itself.
        View view = inflater.inflate(R.layout.fragment_about, container, false);

        // Hide the status bar
        view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);

        collapsingToolbarLayout = view.findViewById(R.id.collapsing_toolbar);
        collapsingToolbarLayout.setTitle(getResources().getString(R.string.personality_name));
        // A transparent expanded title keeps the name hidden while the toolbar is expanded, so it
        // appears only in the collapsed bar.
        collapsingToolbarLayout.setExpandedTitleColor(getResources().getColor(android.R.color.transparent));

        image = view.findViewById(R.id.image);

        webView = view.findViewById(R.id.description);

        webView.setWebViewClient(new CustomWebViewClient());
        // A transparent page background lets the layout behind the WebView show through.
        webView.setBackgroundColor(Color.TRANSPARENT);

        WebSettings webSetting = webView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        // The app cache lives under the application's own cache directory, taken from the
        // application context rather than the activity.
        webSetting.setAppCachePath(getActivity().getApplicationContext().getCacheDir().getAbsolutePath());
        webSetting.setAllowFileAccess(true);
        webSetting.setAppCacheEnabled(true);//cache enabled for about us loading
        // With a connection the WebView uses its normal cache rules, validating against the
        // network.
        webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSetting.setDisplayZoomControls(true);

        // Offline, the mode switches so that cached copies are used even if stale, and the network
        // is tried only when nothing is cached.
        if ( !Constants.isNetworkAvailable(getActivity()) )
        {
            webSetting.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }

        FloatingActionButton fab = view.findViewById(R.id.fab);
        fab.setOnClickListener(mListener);
        return view;
    }

    @Override
    public void onDetach() {
        ((MainActivity)this.getActivity()).getSupportActionBar().show();
        super.onDetach();
    }

    @Override
    public void initFragments(Constants.Navigationitems navigationItems) {
        super.initFragments(navigationItems);
        // The boolean argument is passed to TaskLoadAboutUs unchanged, and the task's result
        // returns through onLoad below.
        new TaskLoadAboutUs(this).execute(true);
    }

    @Override
    public void onLoad(Wrapper<String> wrapper) {
        // If there is no list or its first entry is null or empty, the page falls back to the
        // bundled asset.
        if ( wrapper.arrayList != null && !TextUtils.isEmpty(wrapper.arrayList.get(0)))
        {
            String html = wrapper.arrayList.get(0);
            String mime = "text/html";
            String encoding = "UTF-8";
            // Empty base and history URLs are passed, and the string is decoded as UTF-8 HTML.
            webView.loadDataWithBaseURL("", html, mime, encoding, "");
        }
        else
        {
            // Loads the fallback page from the app's assets folder.
            webView.loadUrl("file:///android_asset/about.html");
        }
    }


}
