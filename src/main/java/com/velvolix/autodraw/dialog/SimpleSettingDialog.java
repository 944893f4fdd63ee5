/*
 * Smaller settings dialog for the low-poly drawing: LowPoly's static triangle size, fill mode and
 * line colour are copied into working fields, changed through a seek bar, a radio group and a
 * colour grid or picker, and written back only on confirm. Confirm then tells the
 * SettingDialog.SettingCallback whether haveChange was set, and cancel just dismisses. Every
 * control here sets haveChange once the user changes it. id2Mode and mode2Id translate between the
 * numeric fill modes and the radio button ids.
 */
package com.velvolix.autodraw.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.linecutfeng.lowpoly.LowPoly;
import com.velvolix.autodraw.R;
import com.velvolix.autodraw.adapter.ColorAdapter;
import com.velvolix.autodraw.view.colorpick.ColorPickerDialog;

public class SimpleSettingDialog extends Dialog implements View.OnClickListener, AdapterView.OnItemClickListener {

    private ImageView paint_color;
    private GridView paint_gridcolor;
    public View contentView;
    private boolean haveChange = false;
    private int tempPaintColor = Color.BLACK;
    /**
     * Defaults only; initData replaces all three working values from LowPoly before the views are
     * built.
     */
    private int tempTriangleSize = 50;
    private int fillMode = 1;
    private TextView cancel;
    private TextView confirm;
    private ColorPickerDialog cpDialog;
    private Context context;
    private SettingDialog.SettingCallback callback;
    /**
     * initData runs before initView because setView reads the working fields to seed the preview,
     * radio group and seek bar.
     */
    public SimpleSettingDialog(Context context, SettingDialog.SettingCallback settingCallback)
    {
        super(context, R.style.theme_dialog_alert);
        this.context = context;
        callback = settingCallback;
        initData();
        initView(context);

    }

    private void initData() {
        tempTriangleSize = LowPoly.size;
        fillMode = LowPoly.fillMode;
        tempPaintColor = LowPoly.lineColor;
    }
    /**
     * Only the confirm branch of onClick calls this, so cancel leaves the LowPoly statics
     * untouched.
     */
    private void setData(){
        LowPoly.size = tempTriangleSize;
        LowPoly.fillMode = fillMode;
        LowPoly.lineColor = tempPaintColor;
    }
    private void initView(Context context){
        LayoutInflater inflater = LayoutInflater.from(context);
        contentView = inflater.inflate(R.layout.simple_setting_dialog,null);
        setView(contentView);
        setContentView(contentView);
        setCancelable(true);
    }
    private void setView(View view)
    {
        paint_color = view.findViewById(R.id.paint_color);
        paint_color.setColorFilter(tempPaintColor);
        paint_gridcolor = view.findViewById(R.id.paint_gridcolor);
        paint_gridcolor.setAdapter(new ColorAdapter(context,0));
        paint_gridcolor.setOnItemClickListener(this);
        final RadioGroup show_line_group = view.findViewById(R.id.show_line_group);
        // The starting button is checked before the listener is attached, so showing the saved
        // mode does not set haveChange.
        show_line_group.check(mode2Id(fillMode));
        show_line_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                Log.i("xcf","-----------checkid:"+checkedId);
                fillMode = id2Mode(checkedId);
                haveChange = true;
            }
        });
        cancel = view.findViewById(R.id.cancel_button);
        confirm = view.findViewById(R.id.confirm_button);
        cancel.setOnClickListener(this);
        confirm.setOnClickListener(this);
        View size_view = view.findViewById(R.id.paint_size_layout);
        initSizeSeek(size_view);
    }
    private void setSizeTitle(TextView view){
        view.setText(R.string.paint_triangle_size_str);
    }
    /**
     * The seek bar works in steps of ten. Its range of 0 to 40 covers sizes 10 to 400, and
     * progress 0 maps to 10.
     */
    private void initSizeSeek(View sizeLayout){
        final TextView size_text = sizeLayout.findViewById(R.id.seekbar_text);
        setSizeTitle(size_text);
        final TextView size_num = sizeLayout.findViewById(R.id.seekbar_num);
        size_num.setText(""+tempTriangleSize);
        final SeekBar seekBar = sizeLayout.findViewById(R.id.seekbar);
        seekBar.setMax(40);
        // Integer division gives the starting step. For example, a stored size of 55 starts at
        // progress 5, and moving the bar then snaps it to a multiple of ten such as 60.
        seekBar.setProgress(tempTriangleSize/10);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if(progress>0)
                {
                    tempTriangleSize = progress*10;
                }else {
                    tempTriangleSize = 10;
                }
                size_num.setText(""+tempTriangleSize);
                haveChange = true;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }
    /**
     * Confirm writes the LowPoly statics before the callback runs, then dismisses.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.cancel_button:
                dismiss();
                break;
            case R.id.confirm_button:
                setData();
                if(null!=callback){
                    callback.settingConfirm(haveChange);
                }
                dismiss();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item id carries the colour itself; any value other than the picker marker becomes
        // the line colour at once.
        int tempColor  =(int) parent.getAdapter().getItemId(position);
        // an item id of -2 opens the colour picker
        switch (parent.getId())
        {
            case R.id.paint_gridcolor:
                if(tempColor == -2)
                {
                    showCPDialog(null);
                }else {
                    tempPaintColor = tempColor;
                    paint_color.setColorFilter(tempColor);
                    haveChange = true;
                }
                break;
        }
    }

    /**
     * The picker starts from the current working line colour. Each colour it reports updates the
     * preview and sets haveChange. The bundle restores the picker state only when non-null, and
     * the only caller passes null.
     */
    protected void showCPDialog(Bundle bundle) {
        cpDialog = new ColorPickerDialog(context, tempPaintColor);
        cpDialog.setOnColorChangedListener(new ColorPickerDialog.OnColorChangedListener() {
            @Override
            public void onColorChanged(int color) {
                tempPaintColor = color;
                paint_color.setColorFilter(color);
                haveChange = true;
            }
        });

        cpDialog.setAlphaSliderVisible(true);
        cpDialog.setHexValueEnabled(true);

        if(bundle != null){
            cpDialog.onRestoreInstanceState(bundle);
        }
        cpDialog.show();
    }

    /**
     * Maps a radio id to a fill mode: show_line gives 0, show_block gives 1 and show_line_block
     * gives 2. An unknown id also yields 2.
     */
    private int id2Mode(int checkid){
        int mode = 2;
        switch (checkid){
            case R.id.show_block:
                mode = 1;
                break;
            case R.id.show_line:
                mode = 0;
                break;
            case R.id.show_line_block:
                mode = 2;
                break;

        }
        return mode;
    }
    /**
     * Inverse of id2Mode, so modes 0 to 2 round-trip exactly. Any other stored mode selects
     * show_line_block, which id2Mode turns back into 2.
     */
    private int mode2Id(int mode){
        int id = R.id.show_line_block;
        switch (mode){
            case 0:
                id = R.id.show_line;
                break;
            case 1:
                id = R.id.show_block;
                break;
            case 2:
                id = R.id.show_line_block;
                break;

        }
        return id;
    }
}
