/*
 * Frames caller content in an inflated layout that has a title bar. Construction inflates the
 * frame, setTitle hides or replaces the title, and setContentView installs the frame and puts the
 * caller's view into its content area.
 */
package com.velvolix.autodraw.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvolix.autodraw.R;
import com.velvolix.autodraw.util.UiUtil;

public class CommonDialog extends Dialog {
	private static final String TAG = "CommonDialog";
	private Context mContext;
	private LayoutInflater	inflater;
	protected View	contentView;
	private TextView	title;
	protected LinearLayout	contentLayout;
	
	
	/**
	 * Does not call commonOperate, so contentView, title and contentLayout stay null.
	 */
	protected CommonDialog(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}
	public CommonDialog(Context context, int theme) {
		super(context, theme);
		commonOperate(context);
	}
	public CommonDialog(Context context) {
		super(context, R.style.theme_dialog_alert);
		commonOperate(context);
	}
	
	
	private void commonOperate(Context context) {
		mContext = context;
		inflater = LayoutInflater.from(mContext);
		contentView = inflater.inflate(R.layout.common_dialog, null);
		title = contentView.findViewById(R.id.common_title);//标题
		// Default title until setTitle changes it.
		title.setText(R.string.toast_str);
		
		contentLayout = contentView.findViewById(R.id.common_content);
	}
	
	private void setBackground() {
		contentLayout.setBackgroundResource(R.drawable.white_corner);
	}
	
	public void setHeaderViewBackGround(int color){
		title.setBackgroundColor(color);
	}
	
	/**
	 * 0 hides the title, -1 keeps the current text, and any other value is used as a string
	 * resource id.
	 */
	public void setTitle(int id) {
		if (id == 0) {
			title.setVisibility(View.GONE);
		} else if (id != -1) {
			title.setText(id);
		}
	}
	
	public void setTitleSize(int size){
		title.setTextSize(size);
	}
	
	public void setTitle(String str) {
		if (UiUtil.isStringNull(str)) {
			title.setVisibility(View.GONE);
		} else {
			title.setText(str);
		}
	}
	/**
	 * Each call installs the same frame and appends the given view to contentLayout.
	 */
	public void setContentView(View view) {
		super.setContentView(contentView);
		contentLayout.addView(view);
	}
}
