package com.velvolix.autodraw.view;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvolix.autodraw.R;

public class CommonProgressView {
	public static final int PROGRESS_KEY = 1000;
	/**
	 * Count of shown progress dialogs. A new dialog is built and shown only while it is 0;
	 * dismissProgressDialog, or the dismiss listener of a dialog the user closed, lowers it again.
	 */
	private static int progressControl = 0;
	private static CommonDialog mProgressDialog;

	public static void showProgressDialog(Context context, Handler handler, int resId) {
		try {
			if (progressControl == 0) {
				mProgressDialog = new CommonDialog(context);
				mProgressDialog.setTitle(0);
				View contentView = LinearLayout.inflate(context, R.layout.window_layout, null);
				TextView msgView = contentView.findViewById(R.id.progress_message);
				if (resId != 0){
					msgView.setText(resId);
				}
				mProgressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
					@Override
					public void onDismiss(DialogInterface dialog) {
						// A dismiss through dismissProgressDialog has lowered the count already.
						if (dialog == mProgressDialog) {
							progressControl--;
						}
					}
				});
				mProgressDialog.setContentView(contentView);
				mProgressDialog.setCancelable(true);
				mProgressDialog.setCanceledOnTouchOutside(true);
			}

			if (progressControl == 0) {
				progressControl++;
				if (handler != null) {
					// The handler receives PROGRESS_KEY after 30 seconds, even if the dialog has
					// been dismissed by then.
					handler.sendEmptyMessageDelayed(PROGRESS_KEY, 30000);
				}
				mProgressDialog.show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void dismissProgressDialog() {
		try {
			if (mProgressDialog != null && mProgressDialog.isShowing()) {
				mProgressDialog.dismiss();
				// The counter falls here, not in the posted dismiss listener, so a dialog asked
				// for right after this is shown.
				mProgressDialog = null;
				progressControl--;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
