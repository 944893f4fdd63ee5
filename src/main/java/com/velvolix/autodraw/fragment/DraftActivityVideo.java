/*
 * Fragment that lists recorded videos from StorageUtils.listMovieFiles in a three-column staggered
 * grid. draftList is filled before the adapter is built and is reloaded on each visibility change.
 * The top-right action toggles the adapter's delete mode.
 */
package com.velvolix.autodraw.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.velvolix.autodraw.R;
import com.velvolix.autodraw.adapter.DraftAdapterVideo;
import com.velvolix.autodraw.bean.DraftBean;
import com.velvolix.autodraw.util.StorageUtils;

import java.util.ArrayList;

public class DraftActivityVideo extends DraftBaseFragment {
	private RecyclerView draft_gridview;
	private ArrayList<DraftBean> draftList = new ArrayList<>();
	private DraftAdapterVideo draftAdapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.draft_layout, container, false);
		// Loading before initView means the adapter starts with the data, so no notify is needed
		// here.
		initData();
		initView(view);
		return view;
	}

	public void initData() {

		draftList.clear();
		// Clearing first keeps reloads from showing an entry twice.
		draftList.addAll(StorageUtils.listMovieFiles(context));
	}

	// 通常用于初始化界面
	public void initView(View rootView) {
		draft_gridview = rootView.findViewById(R.id.draft_grid);
		// The adapter also gets the RecyclerView itself, not only the list.
		draftAdapter = new DraftAdapterVideo(context, draftList, draft_gridview);

		draft_gridview.setAdapter(draftAdapter);
		draft_gridview.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));

	}
	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (getUserVisibleHint()) {

			// The adapter is null before onCreateView, so early visibility calls do nothing.
			if(draftAdapter !=null){
				draftAdapter.setDeleteMode(false);
				initData();
				draftAdapter.notifyDataSetChanged();
			}
		}
	}

	//功能操作
	@Override
	public void topRightOpt(){
		if(draftAdapter!=null){
			draftAdapter.setDeleteMode(!draftAdapter.isDeleteMode());
			draftAdapter.notifyDataSetChanged();
		}
	}
}
