/*
 * Shows the candidates in a RecyclerView built in code, through an inline adapter that sets only
 * the title and the picture. Each time the view is created, initFragments sets the title and
 * starts a TaskLoadCandiate with this fragment as its listener. When the task reports back, onLoad
 * replaces every row with the loaded list.
 */
package com.telratec.nagesh.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telratec.nagesh.adapter.ContentRecyclerViewAdapter;
import com.telratec.nagesh.dto.Wrapper;
import com.telratec.nagesh.pojo.CandidateContent;
import com.telratec.nagesh.task.TaskLoadCandiate;
import com.telratec.nagesh.utilities.Constants;
import com.telratec.nagesh.utilities.OnLoadListener;

/**
 * Lists the candidates from the portal, each with its title and picture.
 */
public class CandidatesFragment extends BaseFragment implements OnLoadListener<CandidateContent> {

    /**
     * Made with the fragment rather than with the view, so rows already loaded show again when the
     * view is rebuilt, until the next load replaces them.
     */
    ContentRecyclerViewAdapter<CandidateContent> adapter = new ContentRecyclerViewAdapter<CandidateContent>() {
        @Override
        protected String bind(CandidateContent item, TextView title, TextView date) {
            // The date view is left as the layout has it, since candidates carry no date.
            title.setText(item.title);
            return item.imageUrl;
        }
    };

    public static CandidatesFragment newInstance() {
        return new CandidatesFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initFragments(Constants.Navigationitems.CANDIDATES);

        // No layout is inflated: the list is the fragment's whole view.
        RecyclerView recyclerView = new RecyclerView(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    @Override
    public void initFragments(Constants.Navigationitems navigationItems) {
        super.initFragments(navigationItems);
        // Runs on every call, so each view creation fetches the list again.
        new TaskLoadCandiate(this).execute(true);
    }

    @Override
    public void onLoad(Wrapper<CandidateContent> wrapper) {
        // Replaces rather than appends, so a repeated load never doubles the rows.
        adapter.setItems(wrapper.arrayList);
    }
}
