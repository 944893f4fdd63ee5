/*
 * Builds one grid cell per row of the activity's vipType table. Column 0 picks the duration label,
 * columns 1 and 2 pick the price or free label, and the cell at clickPos gets the selected
 * background. The activity sets clickPos or adPlayNum, then calls notifyDataSetChanged.
 */
package com.velvolix.autodraw.vip;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velvolix.autodraw.R;

import java.text.DecimalFormat;

public class VipAdapter extends BaseAdapter {
    /**
     * Day count shown for day-based rows whose column 2 is nonzero.
     */
    public static final int OPEN_DAY = 7;
    LayoutInflater inflater;
    float[][] vipType;
    DecimalFormat fnum = new DecimalFormat("##0");
    DecimalFormat fnum1 = new DecimalFormat("##0.0");
    int clickPos = 0;
    int adPlayNum = 0;

    public int getAdPlayNum() {
        return adPlayNum;
    }

    public void setAdPlayNum(int adPlayNum) {
        this.adPlayNum = adPlayNum;
    }

    public int getClickPos() {
        return clickPos;
    }

    public void setClickPos(int clickPos) {
        this.clickPos = clickPos;
    }

    public VipAdapter(Context context, float[][] vipType, int adPlayNum){
        inflater = LayoutInflater.from(context);
        this.adPlayNum = adPlayNum;
        this.vipType = vipType;
    }
    @Override
    public int getCount() {
        return vipType.length;
    }

    @Override
    public Object getItem(int i) {
        return vipType[i];
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Inflates a new cell on every call, without reusing the passed view.
        view = inflater.inflate(R.layout.vip_item_layout,null);
        View root = view.findViewById(R.id.vip_root);
        TextView item_time = view.findViewById(R.id.vip_item_time);
        TextView item_pay = view.findViewById(R.id.vip_item_pay);
        TextView item_pay_old = view.findViewById(R.id.vip_item_pay_old);
        TextView fuhao = view.findViewById(R.id.vip_item_pay_fuhao);
        // Exact float compares match the literal 0 and -1 in the table, e.g. {0,6.9,6.9} gives
        // "7天" and {1,11.9,11.9} gives "1个月".
        if(vipType[i][0] == 0){
            if(vipType[i][2] == 0){
                item_time.setText(1+"天");
            }else {
                item_time.setText(OPEN_DAY+"天");
            }
        }else if(vipType[i][0] == -1){
            item_time.setText("永久会员");
        }else{
            // fnum drops decimals, so 1f prints "1".
            item_time.setText(fnum.format(vipType[i][0]) + "个月");
        }

        // A column 2 of 0 hides the currency sign and shows a smaller free label; otherwise the
        // price shows with one decimal, e.g. "6.9".
        if(VIPFileUtil.get().isVip()){
            if(vipType[i][2] == 0){
                fuhao.setVisibility(View.GONE);
                item_pay.setTextSize(15f);
                item_pay.setText("免费获取");
            }else{
                item_pay.setTextSize(23f);
                item_pay.setText(""+fnum1.format(vipType[i][1]));
            }
        }else {
            if (vipType[i][2] == 0) {
                fuhao.setVisibility(View.GONE);
                item_pay.setTextSize(15f);
                item_pay.setText("免费获取");
            } else {
                item_pay.setTextSize(23f);
                item_pay.setText("" + fnum1.format(vipType[i][1]));
            }
        }
        // Only the row at clickPos gets the selected background.
        if(i == clickPos){
            root.setBackgroundResource(R.drawable.shape_vip_select_bg);
        }else {
            root.setBackgroundResource(R.drawable.shape_vip_bg);
        }
        return view;
    }

}
