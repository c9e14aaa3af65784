/*
 * Shows each manifesto entry's name as one line of a plain ListView. Creating the view sets the
 * title and starts TaskLoadManifesto with this fragment as listener. onLoad then clears the
 * adapter and adds the names in the order the wrapper lists them.
 */
package com.telratec.nagesh.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.telratec.nagesh.dto.Wrapper;
import com.telratec.nagesh.pojo.GeneralContent;
import com.telratec.nagesh.task.TaskLoadManifesto;
import com.telratec.nagesh.utilities.Constants;
import com.telratec.nagesh.utilities.OnLoadListener;

/**
 * Lists the text of each manifesto entry.
 */
public class ManifestoFragment extends BaseFragment implements OnLoadListener<GeneralContent> {

    /**
     * Replaced each time the view is created; onLoad writes to whichever adapter is current.
     */
    private ArrayAdapter<String> adapter;

    public static ManifestoFragment newInstance() {
        return new ManifestoFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initFragments(Constants.Navigationitems.MANIFESTO);

        ListView listView = new ListView(getActivity());
        // The load has already started in initFragments just above, so this relies on onLoad
        // arriving only after onCreateView has returned.
        adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1);
        listView.setAdapter(adapter);
        return listView;
    }

    @Override
    public void initFragments(Constants.Navigationitems navigationItems) {
        super.initFragments(navigationItems);
        new TaskLoadManifesto(this).execute(true);
    }

    @Override
    public void onLoad(Wrapper<GeneralContent> wrapper) {
        // Clearing first makes a repeated load replace the list instead of adding to it.
        adapter.clear();
        for (GeneralContent generalContent : wrapper.arrayList) {
            // Only the name is shown; other fields of GeneralContent are not read here.
            adapter.add(generalContent.name);
        }
    }
}
