/*
 * Fills news rows with header, date and picture, and passes a tapped article to the listener,
 * which in MainActivity opens the article's link outside the app.
 */
package com.telratec.nagesh.adapter;

import android.widget.TextView;

import com.telratec.nagesh.fragments.NewsFragment;
import com.telratec.nagesh.pojo.NewsContent;

public class NewsRecyclerViewAdapter extends ContentRecyclerViewAdapter<NewsContent> {

    private final NewsFragment.OnListFragmentInteractionListener mListener;

    public NewsRecyclerViewAdapter(NewsFragment.OnListFragmentInteractionListener listener) {
        // Held for the adapter's whole life; every row's tap reaches this listener.
        mListener = listener;
    }

    @Override
    protected String bind(NewsContent item, TextView title, TextView date) {
        title.setText(item.header);
        date.setText(item.date);
        return item.imageUrl;
    }

    @Override
    protected void onItemClick(NewsContent item) {
        mListener.onListFragmentInteraction(item);
    }
}
