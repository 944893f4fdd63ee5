/*
 * Fragment that lists saved draft images in a three-column staggered grid, newest first.
 * getDraftList reads the draft directory on external storage, creating it if absent, and turns
 * each file into a DraftBean. initData and the visibility callback copy that result into
 * draftList, the list the adapter shows, and then refresh the adapter. The top-right action
 * toggles the adapter's delete mode. On API 23 and above, initPermission1 loads only if write
 * storage is already granted; otherwise onRequestPermissionsResult loads once the user allows it.
 */
package com.velvolix.autodraw.fragment;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.velvolix.autodraw.R;
import com.velvolix.autodraw.adapter.DraftAdapter;
import com.velvolix.autodraw.bean.DraftBean;
import com.velvolix.autodraw.constants.Constant;
import com.velvolix.autodraw.util.PermissionUtil;
import com.velvolix.autodraw.util.UiUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

public class DraftActivityImage extends DraftBaseFragment {
	private RecyclerView draft_gridview;
	private ArrayList<DraftBean> draftList = new ArrayList<>();
	private DraftAdapter draftAdapter;


	private void initPermission1(){
		if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M) {
            int reasoin = R.string.permission_str9;
            String permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
            int reqcode = 1;
            boolean isGrant = PermissionUtil.initPermission(context, reasoin, permission, reqcode);
            // If the permission is not yet held, loading waits for onRequestPermissionsResult.
            if (isGrant) {
                initData();
            }
        }else{
			initData();
		}
	}
	//Fragment被创建时就会调用
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.draft_layout, container, false);
		// The view is built first so the adapter exists when initData notifies it.
		initView(view);
		initData();
		return view;
	}

	public void initData() {
		// The list is replaced, not appended to, because the adapter holds this same list object.
		draftList.clear();
		draftList.addAll(getDraftList());
		if(draftAdapter !=null){
			draftAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if(UiUtil.hasAllPermissionsGranted(grantResults)){
			initData();
		}else{
			// On denial no drafts are loaded and a short toast is shown.
			Toast.makeText(context,R.string.sdcard_per_str1,Toast.LENGTH_SHORT).show();
		}
	}

		private ArrayList<DraftBean> getDraftList(){
			// Clears the shown list itself, so callers that addAll the result get no duplicates.
			draftList.clear();
			ArrayList<DraftBean> list = new ArrayList<>();
		// Each file path is made by joining this string and the file name, so the directory string
		// must end with a separator.
		String path = UiUtil.getSdPath(context)+Constant.DRAFT_PATH;
		File file = new File(path);
		if(!file.exists()){
			file.mkdirs();
		}
		File[] arrayFile = file.listFiles();
		//数组排序
		if (arrayFile != null && arrayFile.length > 0) {
			Arrays.sort(arrayFile, new Comparator<File>() {
				@Override
				public int compare(File o1, File o2) {
					// Compares the sign of the long difference instead of casting it to int, which
					// could overflow; a later o1 gives a positive value and -1, so newer files
					// come first.
					long one = o1.lastModified() - o2.lastModified();//按修改时间降序
					if(one>0){
						return -1;
					}
					if(one==0){
						return 0;
					}
					return 1;
				}

				@Override
				public boolean equals(Object obj) {
					return true;
				}
			});
			for(int i = 0;i<arrayFile.length;i++){
				String draftName = arrayFile[i].getName();
				DraftBean bean = new DraftBean();
				bean.setDraftName(draftName);
				bean.setDraftPath(path+draftName);
				list.add(bean);
			}
		}
		return list;
	}

	// 通常用于初始化界面
	public void initView(View rootView) {
		draft_gridview = rootView.findViewById(R.id.draft_grid);
		draftAdapter = new DraftAdapter(context, draftList);

		draft_gridview.setAdapter(draftAdapter);
		// Three columns, scrolling vertically.
		draft_gridview.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));

	}
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	//可见状态改变时会调用
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (getUserVisibleHint()) {

			if(draftAdapter !=null){
				// Becoming visible always leaves delete mode and reloads from disk.
				draftAdapter.setDeleteMode(false);
				draftList.addAll(getDraftList());
				draftAdapter.notifyDataSetChanged();
			}
		}
	}

	//功能操作
	@Override
	public void topRightOpt(){
		if(draftAdapter!=null){
			// Delete mode is flipped and every item is rebound to show or hide its delete state.
			draftAdapter.setDeleteMode(!draftAdapter.isDeleteMode());
			draftAdapter.notifyDataSetChanged();
		}
	}
}
