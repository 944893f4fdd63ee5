/*
 * Feeds a grid of picture types in two parts. First comes one cell per row of Constant.ITEM_INFO,
 * then one thumbnail per style from StyleBean. Each ITEM_INFO row holds an icon resource, a text
 * resource and a code, and an icon of -1 leaves the cell blank. Cells outside a fixed set of codes
 * and positions show a badge view only while UiUtil.isMoreTwoDay() returns true. Cells are
 * recycled through a ViewHolder tag, so each branch sets the visibility of every view it uses.
 */
package com.velvolix.autodraw.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.velvolix.autodraw.Myapp;
import com.velvolix.autodraw.R;
import com.velvolix.autodraw.constants.Constant;
import com.velvolix.autodraw.styletran_java.StyleBean;
import com.velvolix.autodraw.util.UiUtil;

public class ImageTypeSelectAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Context context;
    private int itemSize;

    public ImageTypeSelectAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        // Three cells share the screen width less 100 dp.
        itemSize = (Myapp.getmSWidth() - UiUtil.dp2px(100)) / 3;
    }

    @Override
    public int getCount() {
        // The style count is read from StyleBean on every call, so the total follows its list.
        return Constant.ITEM_INFO.length + StyleBean.get(context).getStyles().size();
    }

    @Override
    public Object getItem(int position) {
        return 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.image_list_item, null);
            holder.root = convertView.findViewById(R.id.item_root);
            holder.iv = convertView.findViewById(R.id.item_image);
            holder.tv = convertView.findViewById(R.id.item_text);
            holder.vip = convertView.findViewById(R.id.item_vip);
            // Size is applied only when the cell is first inflated, since itemSize never changes
            // after construction.
            holder.root.getLayoutParams().width = itemSize;
            holder.root.getLayoutParams().height = itemSize;
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (position < Constant.ITEM_INFO.length) {
            // Icons fill two thirds of the cell: a 300 px cell gives a 200 px icon. The icon size
            // is reset on each call because a recycled view may have held a larger thumbnail.
            holder.iv.getLayoutParams().width = itemSize * 2 / 3;
            holder.iv.getLayoutParams().height = itemSize * 2 / 3;
            // Codes 14, 1, -1 and -2 never show the badge. Any other code shows it only when
            // isMoreTwoDay is true.
            if (Constant.ITEM_INFO[position][2] == 14 ||
                    Constant.ITEM_INFO[position][2] == 1
                    || Constant.ITEM_INFO[position][2] == -1
                    || Constant.ITEM_INFO[position][2] == -2) {
                holder.vip.setVisibility(View.INVISIBLE);
            } else {
                if (UiUtil.isMoreTwoDay()) {
                    holder.vip.setVisibility(View.VISIBLE);
                } else {
                    holder.vip.setVisibility(View.INVISIBLE);
                }
            }
            if (Constant.ITEM_INFO[position][0] == -1) {
                holder.iv.setVisibility(View.INVISIBLE);
                holder.tv.setVisibility(View.INVISIBLE);
            } else {
                holder.iv.setVisibility(View.VISIBLE);
                holder.tv.setVisibility(View.VISIBLE);
                // A thumbnail still loading for this reused view would replace the icon.
                Glide.with(context).clear(holder.iv);
                holder.iv.setImageResource(Constant.ITEM_INFO[position][0]);
                holder.tv.setText(Constant.ITEM_INFO[position][1]);
            }
        } else {
            // The first two styles never show the badge; later ones follow isMoreTwoDay.
            if (position < Constant.ITEM_INFO.length + 2) {
                holder.vip.setVisibility(View.INVISIBLE);
            } else {
                if (UiUtil.isMoreTwoDay()) {
                    holder.vip.setVisibility(View.VISIBLE);
                } else {
                    holder.vip.setVisibility(View.INVISIBLE);
                }
            }
            // Thumbnails fill the cell less 6 dp, and the text view is removed from the layout.
            holder.iv.getLayoutParams().width = itemSize - UiUtil.dp2px(6);
            holder.iv.getLayoutParams().height = itemSize - UiUtil.dp2px(6);
            holder.iv.setVisibility(View.VISIBLE);
            holder.tv.setVisibility(View.GONE);

            // Styles are indexed after the ITEM_INFO rows: with 9 rows, position 11 reads style 2.
            // The thumbnail is loaded from the app's assets thumbnails folder with 12 dp rounded
            // corners.
            Glide.with(context).load(Uri.parse("file:///android_asset/thumbnails/" +
                    StyleBean.get(context).getStyles()
                            .get(position - Constant.ITEM_INFO.length).getImagePath()))
                    .apply(new RequestOptions().transform(new RoundedCorners(UiUtil.dp2px(12)))).into(holder.iv);

        }
        return convertView;
    }

    class ViewHolder {
        LinearLayout root;
        ImageView iv;
        TextView tv;
        ImageView vip;
    }
}
