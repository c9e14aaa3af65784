/*
 * Backs the content lists with one list of items, in which a null entry stands for a loading row
 * drawn from its own layout. A subclass supplies bind for the texts and the picture URL, and may
 * override onItemClick. The adapter loads the picture through the shared Volley ImageLoader and
 * wires the click. Callers replace the list with setItems, append a page with addItems, append the
 * loading row with addItem(null) and drop it with removeLoadingItem.
 */
package com.telratec.nagesh.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.telratec.nagesh.R;
import com.telratec.nagesh.utilities.VolleySingleton;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of title, date and picture for the content lists. A null item is the loading row that the
 * paged lists add while the next page is on its way.
 */
public abstract class ContentRecyclerViewAdapter<E> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_ITEM = 0;
    private static final int VIEW_TYPE_LOADING = 1;

    /**
     * Owned by the adapter: setItems and addItems copy the elements in, so later changes to the
     * caller's list are not seen.
     */
    private List<E> items = new ArrayList<>();

    public void setItems(List<E> newItems) {
        items.clear();
        items.addAll(newItems);
        // The size may change arbitrarily, so a full change is signalled rather than a range.
        notifyDataSetChanged();
    }

    public void addItems(List<E> newItems) {
        // Taken before adding: with 10 rows and a page of 4, positions 10 to 13 are announced as
        // inserted.
        int start = items.size();
        items.addAll(newItems);
        notifyItemRangeInserted(start, newItems.size());
    }

    public void addItem(E item) {
        items.add(item);
        // Index taken after adding, so it points at the new last row.
        notifyItemInserted(items.size() - 1);
    }

    /**
     * Removes the loading row from the end of the list while it is still there: a refresh may have
     * replaced the list since the row was added.
     */
    public void removeLoadingItem() {
        int last = items.size() - 1;
        if (last >= 0 && items.get(last) == null) {
            items.remove(last);
            notifyItemRemoved(last);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Null is the loading marker, so this method and onBindViewHolder must agree on it.
        return items.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == VIEW_TYPE_LOADING ? R.layout.item_loading : R.layout.item_content;
        // An empty anonymous holder is enough, because bind looks the row's views up by id each
        // time.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final E item = items.get(position);
        if (item == null) {
            // A loading row has no texts, picture or click to set.
            return;
        }
        View view = holder.itemView;
        String imageUrl = bind(item, view.findViewById(R.id.title), view.findViewById(R.id.date));
        ((NetworkImageView) view.findViewById(R.id.image)).setImageUrl(imageUrl, VolleySingleton.getInstance().getImageLoader());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // item is captured per bind, so a recycled row reports the item it shows now, not
                // the one it first held.
                onItemClick(item);
            }
        });
    }

    /**
     * Fills the row's texts and returns the URL of its picture.
     */
    protected abstract String bind(E item, TextView title, TextView date);

    /**
     * Rows ignore taps unless a subclass overrides this.
     */
    protected void onItemClick(E item) {
    }
}
