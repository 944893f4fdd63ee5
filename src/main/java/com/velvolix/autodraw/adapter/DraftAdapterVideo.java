/*
 * Lists saved video drafts as cards sized to the screen's aspect ratio, each with a play mark and
 * a share area. A click listener made at bind time is keyed by the card's position. Tapping the
 * thumbnail plays the video in an outside player, and tapping the share area shares it. In delete
 * mode, the badge removes the entry, its file and its media record. The list can be swapped
 * through setDraftList, and rootView serves as the anchor for the share pop-up.
 */
package com.velvolix.autodraw.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.velvolix.autodraw.Myapp;
import com.velvolix.autodraw.R;
import com.velvolix.autodraw.bean.DraftBean;
import com.velvolix.autodraw.dialog.SharePopWindow;
import com.velvolix.autodraw.util.AlbumNotifyHelper;
import com.velvolix.autodraw.util.ShareUtil;
import com.velvolix.autodraw.util.SystemShareUtil;
import com.velvolix.autodraw.util.UiUtil;

import java.io.File;
import java.util.ArrayList;

public class DraftAdapterVideo extends RecyclerView.Adapter<DraftAdapterVideo.MyViewHolder> {
    private ArrayList<DraftBean> draftList;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Screen height over width, fixed when the adapter is built; a 2160 by 1080 screen gives 2.0.
     */
    private float rate;
    private boolean isDeleteMode = false;
    /**
     * Anchor view passed to SharePopWindow.show.
     */
    private View rootView;

    public DraftAdapterVideo(Context context, ArrayList<DraftBean> draftList, View rv) {
        this.context = context;
        this.draftList = draftList;
        rootView = rv;
        inflater = LayoutInflater.from(context);
        rate = Myapp.getmSHeight() * 1.0f / Myapp.getmSWidth();
    }

    public boolean isDeleteMode() {
        return isDeleteMode;
    }

    public void setDeleteMode(boolean deleteMode) {
        isDeleteMode = deleteMode;
    }

    /**
     * Only replaces the reference; the caller has to notify the adapter so rows rebind from the
     * new list.
     */
    public void setDraftList(ArrayList<DraftBean> draftList) {
        this.draftList = draftList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.card_grid_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // cards use the screen's aspect ratio
        int mW = (Myapp.getmSWidth() - UiUtil.dp2px(40)) / 3;
        // With rate 2.0 and a 340 px card width, the card is 680 px high.
        int mH = (int) (mW * rate);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.iv.getLayoutParams();
        layoutParams.width = mW;
        layoutParams.height = mH;
        holder.iv.setLayoutParams(layoutParams);
        // Glide decodes a frame of the local video file to use as the thumbnail.
        Glide.with(context).load(draftList.get(position).getDraftPath()).into(holder.iv);
        MyOnclickListener onclickListener = new MyOnclickListener(position);
        holder.iv.setOnClickListener(onclickListener);
        holder.tv.setText(draftList.get(position).getDraftName());

        // The play mark and share area are shown on every card of this adapter.
        holder.play.setVisibility(View.VISIBLE);
        holder.share.setVisibility(View.VISIBLE);
        holder.share.setOnClickListener(onclickListener);

        if (isDeleteMode) {
            holder.delete.setVisibility(View.VISIBLE);
            holder.delete.setOnClickListener(onclickListener);
        } else {
            holder.delete.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return draftList.size();
    }

    /**
     * Opens the app's share pop-up for the video at path. The pop-up is tagged with the
     * DraftGatherActivity class name and anchored to rootView.
     */
    private void sharePop(String path) {
        SharePopWindow sharePopWindow = new SharePopWindow(context, false);
        sharePopWindow.setActivityPath("com.velvolix.autodraw.ui.DraftGatherActivity");
        sharePopWindow.setVideoPath(path);
        sharePopWindow.show(rootView);
    }

    private void play(String path) {
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = ShareUtil.getVideoContentUri(context, new File(path));
        } else
            uri = Uri.fromFile(new File(path));

        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Starting an activity from a context that is not an Activity requires a new task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(uri, "video/*");
        context.startActivity(intent);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView iv, delete, play;
        View share;
        TextView tv;

        public MyViewHolder(View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.card_item_img);
            tv = itemView.findViewById(R.id.card_item_text);
            delete = itemView.findViewById(R.id.card_item_delete);
            play = itemView.findViewById(R.id.card_play);
            share = itemView.findViewById(R.id.card_share_layout);
        }
    }

    class MyOnclickListener implements View.OnClickListener {
        int pos;

        public MyOnclickListener(int pos) {
            this.pos = pos;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.card_item_delete: {
                    // Announced before the removal. The range refresh that follows rebinds later
                    // rows, so their listeners hold their new positions.
                    notifyItemRemoved(pos);
                    DraftBean draft = draftList.get(pos);
                    draftList.remove(pos);
                    new File(draft.getDraftPath()).delete();
                    notifyItemRangeChanged(pos, getItemCount());
                    // The media store is asked to drop the deleted path as well, using the path
                    // read before removal.
                    AlbumNotifyHelper.deleteVideoFromMediaSync(context, draft.getDraftPath());
                }
                break;
                case R.id.card_item_img: {
                    play(draftList.get(pos).getDraftPath());
                }
                break;
                case R.id.card_share_layout: {
                    // SystemShareUtil.shareVideo is given the draft name here, not its path.
                    SystemShareUtil.shareVideo(context, draftList.get(pos).getDraftName());
                }
                break;
            }
        }

    }
}
