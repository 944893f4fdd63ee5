/*
 * Membership screen: it shows the remaining days, a grid of plans from vipType and the price of
 * the chosen plan. A grid tap updates clickPos, the price text and the adapter highlight. Pay
 * checks that WeChat is installed and the agreement is ticked, then sends the price in cents to
 * PayConfig and stores the plan length in openTime. Each closed reward ad calls doAfterClose, and
 * the second one grants a day through VIPFileUtil.
 */
package com.velvolix.autodraw.vip;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.velvolix.autodraw.BaseActivity;
import com.velvolix.autodraw.Myapp;
import com.velvolix.autodraw.R;
import com.velvolix.autodraw.ui.SimpleWebView;

import java.text.DecimalFormat;

public class VIPActivity extends BaseActivity implements VideoAdCallbackForVip{
    GridView vip_type_grid;
    TextView vip_last_time,vip_last_title1;
    private TextView vip_cost, vip_favour;
    private CheckBox vip_protoco;

    /**
     * Each row is {duration, price, third value}. VipAdapter reads column 0 as a label (0 for
     * days, -1 for permanent, else months). setPrice shows column 1 minus column 2 as the
     * discount, and a column 2 of 0 makes a free cell.
     */
    private static final float[][] TYPE2 = {{1f, 11.9f, 11.9f}, {0f, 6.9f,6.9f}};
    private float[][] vipType = TYPE2;

    /**
     * Index of the selected row, shared by setPrice, startPay and the adapter highlight.
     */
    private int clickPos = 0;

    private VipAdapter vipAdapter;
    private int adPlayNum;
    /**
     * Static, so it outlives this activity; -1 until a payment starts, then column 0 of the chosen
     * row.
     */
    public static int openTime = -1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vip_layout);
        vipType = TYPE2;

        initView();
    }



    DecimalFormat fnum1 = new DecimalFormat("##0.0");
    private void initView() {
        vip_protoco = findViewById(R.id.vip_protoco);
        // Agreement state lives in settings under "have_agree_vippro", and startPay reads
        // settings, not the checkbox.
        vip_protoco.setChecked(Myapp.mSettings.getBoolean("have_agree_vippro",false));
        vip_protoco.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Myapp.mSettings.edit().putBoolean("have_agree_vippro",isChecked).commit();
            }
        });
        vip_last_title1 = findViewById(R.id.vip_last_title1);
        vip_cost = findViewById(R.id.vip_cost);
        vip_favour = findViewById(R.id.vip_favour);
        setPrice();

        vip_last_time = findViewById(R.id.vip_last_time);
        vip_last_time.setText(VIPFileUtil.get().lastTime() + "天");
        // More than 3000 days shows the permanent label instead of a day count.
        if(VIPFileUtil.get().lastTime()>3000){
            vip_last_time.setText("永久");
        }

        vip_type_grid = findViewById(R.id.vip_type_grid);
        // adPlayNum is still 0 here, because ads are counted only per activity instance.
        vipAdapter = new VipAdapter(this, vipType, adPlayNum);
        vip_type_grid.setAdapter(vipAdapter);
        vip_type_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                clickPos = position;
                // Price text is updated before the adapter redraws, so both show the same row.
                setPrice();
                vipAdapter.setClickPos(clickPos);
                vipAdapter.notifyDataSetChanged();
            }
        });

        findViewById(R.id.pay_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initPermission();
            }
        });
    }

    private void initPermission() {
        startPay();
    }

    private void startPay(){
        if (!PayUtil.isWeChatAppInstalled(this)) {
            Toast.makeText(this, R.string.install_wechat, Toast.LENGTH_SHORT).show();
        } else {
            if (Myapp.mSettings.getBoolean("have_agree_vippro", false)) {
                // Converts to cents by truncating: 11.9f * 100 gives 1190, and 6.9f gives 690.
                int price = (int) (vipType[clickPos][1] * 100);
                String priceId = null;
                if (VIPFileUtil.get().isVip()) {
                    price = (int) (vipType[clickPos][1] * 100);
                }
                // openTime is set before the order is sent, so it already holds the plan length
                // when the order goes out.
                openTime = (int) vipType[clickPos][0];
                PayConfig.sendUfdoder(String.valueOf(price), priceId);
            } else {
                Toast.makeText(this, R.string.vip_pro_agree, Toast.LENGTH_SHORT).show();
            }
        }
    }



    @Override
    protected void onResume() {
        super.onResume();
        // Shows again on every return, so a deadline change made while the screen was hidden
        // appears.
        vip_last_time.setText(VIPFileUtil.get().lastTime() + "天");
        if(VIPFileUtil.get().lastTime()>3000){
            vip_last_time.setText("永久");
        }
    }

    private void setPrice() {
        if (VIPFileUtil.get().isVip()) {
            vip_cost.setText("" + vipType[clickPos][1]);
            vip_favour.setVisibility(View.INVISIBLE);
        } else {
            vip_cost.setText("" + vipType[clickPos][1]);
            vip_favour.setVisibility(View.INVISIBLE);
            // Discount is column 1 minus column 2, e.g. 11.9 - 11.9 formatted as "0.0". The text
            // is set while the view stays invisible.
            vip_favour.setText(getString(R.string.youhui_str,fnum1.format(vipType[clickPos][1]-vipType[clickPos][2])));
        }
    }

    @Override
    public void doAfterClose() {
        // Kept only in this instance and resets when the activity is recreated.
        adPlayNum++;
        vipAdapter.setAdPlayNum(adPlayNum);
        vipAdapter.notifyDataSetChanged();
        // Only the second close grants the day; later closes do not, since the count passes 2.
        if(adPlayNum==2){
            VIPFileUtil.get().openVip(VIPFileUtil.TIME_DITANCE);
            Toast.makeText(Myapp.context,"恭喜获得一天会员", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens SimpleWebView with the terms page passed in the "url" extra.
     */
    public void startVipProtoco(View view){
        Intent intent = new Intent(this, SimpleWebView.class);
        String url = "http://terms.example/vip_terms.html";
        intent.putExtra("url", url);
        startActivity(intent);
    }





    private void loadAd() {
    }

}
