/*
 * Fills selfie rows with caption, date and picture, and on a tap gives the listener both the item
 * and its picture URL; MainActivity opens that URL, so a tap shows the picture itself.
 */
package com.telratec.nagesh.adapter;

import android.widget.TextView;

import com.telratec.nagesh.fragments.SelfieFragment;
import com.telratec.nagesh.pojo.SelfieContent;

public class SelfieRecyclerViewAdapter extends ContentRecyclerViewAdapter<SelfieContent> {

    private final SelfieFragment.OnListFragmentInteractionListener mListener;

    public SelfieRecyclerViewAdapter(SelfieFragment.OnListFragmentInteractionListener listener) {
        mListener = listener;
    }

    @Override
    protected String bind(SelfieContent item, TextView title, TextView date) {
        title.setText(item.caption);
        date.setText(item.date);
        return item.imageUrl;
    }

    @Override
    protected void onItemClick(SelfieContent item) {
        // The URL goes as its own argument, so the listener does not have to read it from the
        // item.
        mListener.onListFragmentInteraction(item, item.imageUrl);
    }
}
