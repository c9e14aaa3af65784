/*
 * Shows a paged selfie list in a pull-to-refresh layout that reuses the news list layout. The
 * first view creation and each swipe refresh reset pageCounter to 0 and run TaskLoadSelfie with
 * "true". When scrolling brings the last visible row within five of the end, a null placeholder
 * row is added. Five seconds later it is removed, pageCounter goes up by one and TaskLoadSelfie
 * runs with "false". onLoad receives each result, replacing the adapter's contents for a refresh
 * and appending for a page. The isLoading flag keeps further scrolling from requesting another
 * page until the append arrives.
 */
package com.telratec.nagesh.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telratec.nagesh.R;
import com.telratec.nagesh.adapter.SelfieRecyclerViewAdapter;
import com.telratec.nagesh.dto.Wrapper;
import com.telratec.nagesh.pojo.SelfieContent;
import com.telratec.nagesh.task.TaskLoadSelfie;
import com.telratec.nagesh.utilities.BJPLog;
import com.telratec.nagesh.utilities.Constants;
import com.telratec.nagesh.utilities.OnLoadListener;
import com.telratec.nagesh.utilities.OnLoadMoreListener;

public class SelfieFragment extends BaseFragment implements OnLoadMoreListener, OnLoadListener<SelfieContent>{

    SelfieRecyclerViewAdapter adapter;
    RecyclerView mRecyclerView;
    SwipeRefreshLayout mSwipeRefreshLayout;
    LinearLayoutManager layoutManager;
    /**
     * The host activity, given to the adapter; its callback receives both the item and an image
     * URL.
     */
    private OnListFragmentInteractionListener mListener;
    private OnLoadMoreListener mOnLoadMoreListener;
    /**
     * Holds this fragment once attached; the delayed page task reports through it.
     */
    private OnLoadListener mOnLoadListener;
    private boolean isLoading;
    /**
     * Rows left below the last visible one at which the next page is fetched.
     */
    private int visibleThreshold = 5;
    /**
     * Starts at 0 for each refresh and grows by one for every page appended.
     */
    private int pageCounter;

    public SelfieFragment() {
    }

    public static SelfieFragment newInstance() {
        return new SelfieFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Tells the host the SELFIE item is active and starts fetching page 0 as a refresh.
        initFragments(Constants.Navigationitems.SELFIE);

        mSwipeRefreshLayout = (SwipeRefreshLayout) inflater.inflate(
                R.layout.fragment_news_list, container, false);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshItems();
            }
        });

        View view = mSwipeRefreshLayout.findViewById(R.id.list);
        // Without a RecyclerView under R.id.list, the adapter and scroll listener are never set
        // up.
        if (view instanceof RecyclerView) {
            Context context = view.getContext();
            mRecyclerView = (RecyclerView) view;
            layoutManager = new LinearLayoutManager(context);
            mRecyclerView.setLayoutManager(layoutManager);

            // mListener is set in onAttach, which precedes onCreateView, so the adapter receives
            // the host.
            adapter = new SelfieRecyclerViewAdapter(mListener);
            mRecyclerView.setAdapter(adapter);
            mRecyclerView.addOnScrollListener(onScrollListener);
        }
        return mSwipeRefreshLayout;
    }

    public void setLoaded() {
        isLoading = false;
    }

    RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            int totalItemCount = layoutManager.getItemCount();
            int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            // Example: 30 items with the last visible row at 25 gives 30 <= 30, so a page is
            // requested; at 24, 30 <= 29 fails and nothing happens.
            if (!isLoading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                if (mOnLoadMoreListener != null) {
                    Log.d("BJPAPP", "Call Back Stared");
                    mOnLoadMoreListener.onLoadMore();
                }
                // Set regardless of the listener check, so repeated scroll events inside the
                // threshold do not queue more pages.
                isLoading = true;
            }
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnListFragmentInteractionListener) {
            mListener = (OnListFragmentInteractionListener) context;
            // Both load callbacks are this fragment and are assigned only when the host passes the
            // interface check.
            mOnLoadMoreListener = this;
            mOnLoadListener = this;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnListFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Only the host reference is dropped; the load callbacks still refer to this fragment.
        mListener = null;
    }

    public interface OnListFragmentInteractionListener {
        void onListFragmentInteraction(SelfieContent item, String imageUrl);
    }

    @Override
    public void onLoadMore() {
        // Adds a null row as the loading indicator; removeLoadingItem in the Runnable removes it
        // again before the next request.
        adapter.addItem(null);
        // The Handler posts to the Looper of the thread calling onLoadMore, the UI thread for
        // scroll events, after a 5000 ms delay.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.i("BJPAPP","Load More");
                Log.i("BJPAPP","Size is" + adapter.getItemCount());
                // Raised before the request, so after a refresh at page 0 the first append fetches
                // page 1.
                pageCounter++;
                Log.i("BJPAPP","" + pageCounter);

                //Remove loading item
                adapter.removeLoadingItem();

                //Load data
                // "false" tells onLoad to append rather than replace.
                new TaskLoadSelfie(mOnLoadListener).execute("false", "" + pageCounter);
            }
        }, 5000);
    }

    @Override
    public void onLoad(Wrapper<SelfieContent> wrapper) {
        if (wrapper.isRefresh)
        {
            // Checked first because the initial load also returns as a refresh with no swipe
            // spinner showing.
            if (mSwipeRefreshLayout.isRefreshing()) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
            adapter.setItems(wrapper.arrayList);
        }
        else
        {
            adapter.addItems(wrapper.arrayList);
            // Clearing the flag here re-enables the scroll trigger for the following page.
            setLoaded();
        }
    }

    private void refreshItems() {
        BJPLog.t(getActivity(), "onRefresh");
        // Paging restarts here, so the next scroll-triggered load fetches page 1.
        pageCounter = 0;
        new TaskLoadSelfie(this).execute("true", "" + pageCounter);
    }

    @Override
    public void initFragments(Constants.Navigationitems navigationItems) {
        super.initFragments(navigationItems);
        BJPLog.m("NewsFragment: executing task from fragment");
        pageCounter = 0;
        new TaskLoadSelfie(this).execute("true", "" + pageCounter);
    }

}
