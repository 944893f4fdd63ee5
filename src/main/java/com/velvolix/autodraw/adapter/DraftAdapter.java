/*
 * Lists saved image drafts as cards in a RecyclerView, loading each through Glide and sizing it
 * from the draft file's own proportions. A click listener made at bind time remembers the card's
 * position. Tapping the image opens HandDrawActivity on that draft. In delete mode, tapping the
 * badge removes the entry and deletes its file. The list is the caller's own object, so removals
 * here change it for the caller too.
 */
package com.velvolix.autodraw.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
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
import com.velvolix.autodraw.ui.HandDrawActivity;
import com.velvolix.autodraw.util.UiUtil;

import java.io.File;
import java.util.ArrayList;

public class DraftAdapter extends RecyclerView.Adapter<DraftAdapter.MyViewHolder> {
    private ArrayList<DraftBean> draftList;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Decides whether bound cards show the delete badge. setDeleteMode only flips it, so visible
     * cards change only once the caller has them rebound, for example by notifyDataSetChanged.
     */
    private boolean isDeleteMode = false;

    public DraftAdapter(Context context, ArrayList<DraftBean> draftList) {
        this.context = context;
        this.draftList = draftList;
        inflater = LayoutInflater.from(context);
    }

    public boolean isDeleteMode() {
        return isDeleteMode;
    }

    public void setDeleteMode(boolean deleteMode) {
        isDeleteMode = deleteMode;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.card_grid_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // read only the image bounds to keep the card's aspect ratio
        BitmapFactory.Options op = new BitmapFactory.Options();
        // With this flag decodeFile allocates no pixels and only fills outWidth and outHeight.
        op.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(draftList.get(position).getDraftPath(), op);
        // Three cards share the screen width less 40 dp.
        int mW = (Myapp.getmSWidth() - UiUtil.dp2px(40)) / 3;
        // Height keeps the image's ratio: a 600 by 900 image in a 340 px wide card gives 900 * 340
        // / 600 = 510 px.
        int mH = (int) (op.outHeight * mW * 1.0f / op.outWidth);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.iv.getLayoutParams();
        layoutParams.width = mW;
        layoutParams.height = mH;
        holder.iv.setLayoutParams(layoutParams);
        Glide.with(context).load(draftList.get(position).getDraftPath()).into(holder.iv);
        // One listener serves both the image and the delete badge; onClick tells them apart by
        // view id.
        MyOnclickListener onclickListener = new MyOnclickListener(position);
        holder.iv.setOnClickListener(onclickListener);
        holder.tv.setText(draftList.get(position).getDraftName());
        if (isDeleteMode) {
            holder.delete.setVisibility(View.VISIBLE);
            holder.delete.setOnClickListener(onclickListener);
        } else {
            // A badge that is GONE takes no taps, so the listener it kept from an earlier bind
            // cannot fire.
            holder.delete.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return draftList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView iv;
        TextView tv;
        ImageView delete;

        public MyViewHolder(View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.card_item_img);
            tv = itemView.findViewById(R.id.card_item_text);
            delete = itemView.findViewById(R.id.card_item_delete);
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
                    // The removal is announced before the list changes. The range refresh below
                    // then rebinds the rows that moved up, so their listeners capture their new
                    // positions.
                    notifyItemRemoved(pos);
                    DraftBean draft = draftList.get(pos);
                    draftList.remove(pos);
                    // Also removes the draft image from disk, using the path read before the list
                    // entry was dropped.
                    new File(draft.getDraftPath()).delete();
                    notifyItemRangeChanged(pos, getItemCount());
                }
                break;
                case R.id.card_item_img: {
                    Intent intent = new Intent(context, HandDrawActivity.class);
                    // HandDrawActivity receives the draft through the "img_path" and "draft_name"
                    // extras.
                    intent.putExtra("img_path", draftList.get(pos).getDraftPath());
                    intent.putExtra("draft_name", draftList.get(pos).getDraftName());
                    context.startActivity(intent);
                }
                break;
            }
        }

    }
}
