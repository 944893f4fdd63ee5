/*
 * Edits drawing settings: the current SetInfo values are copied into working fields, the user
 * changes them with two colour grids, a colour picker, switches and seek bars, and setData writes
 * them back to SetInfo only when confirm is pressed. The draw type given to the constructor
 * decides which rows appear and how the size and margin rows are titled. On confirm the
 * SettingCallback receives the haveChange flag. Cancel only dismisses, and every dismiss runs
 * clear to release the switch bitmaps. The auto-record switch and the character radio group skip
 * this cycle: they write UiUtil.autoRecord, the app preferences and BitmapToAscii.baseChar as soon
 * as they change.
 */
package com.velvolix.autodraw.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.velvolix.autodraw.Myapp;
import com.velvolix.autodraw.R;
import com.velvolix.autodraw.adapter.ColorAdapter;
import com.velvolix.autodraw.bean.SetInfo;
import com.velvolix.autodraw.bitmaputils.BitmapToAscii;
import com.velvolix.autodraw.constants.Constant;
import com.velvolix.autodraw.myinterface.OnChangedListener;
import com.velvolix.autodraw.util.UiUtil;
import com.velvolix.autodraw.view.SlipButton;
import com.velvolix.autodraw.view.colorpick.ColorPickerDialog;

/**
 * One instance handles the two button clicks and the item clicks of both colour grids, telling the
 * sources apart by view id.
 */
public class SettingDialog extends Dialog implements View.OnClickListener, AdapterView.OnItemClickListener {

    private ImageView bg_color;
    private ImageView paint_color;
    private GridView bg_gridcolor;
    private GridView paint_gridcolor;
    public View contentView;
    private SlipButton color_select;
    private SlipButton record_select;
    /**
     * Set by the colourful switch and the character radio group, then passed to the callback on
     * confirm.
     */
    private boolean haveChange = false;
    /**
     * Working copies of the settings; initData replaces these defaults from SetInfo before any
     * view reads them.
     */
    private int tempBgColor = Color.WHITE;
    private int tempLineMargin;
    private int tempPaintColor = Color.BLACK;
    private int tempPaintSize = 1;
    private int tempPaintAlpha = 255;
    private TextView cancel;
    private TextView confirm;
    private ColorPickerDialog cpDialog;
    private boolean tempIsColorful;
    private Context context;
    private SettingCallback callback;
    /**
     * One of the Constant.DRAW_* values; it hides the margin row for some types, picks the size
     * and margin titles, and enables the character group only for DRAW_CHAR.
     */
    private int drawType;
    private String tempChar= BitmapToAscii.baseChar;
    /**
     * Called on confirm after SetInfo already holds the new values, so the listener can read them
     * straight away.
     */
    public interface SettingCallback{
        void settingConfirm(boolean changed);
    }
    /**
     * initData has to run before initView, because setView seeds the colour previews, switches and
     * seek bars from the temp fields.
     */
    public SettingDialog(Context context, SettingCallback settingCallback,int type)
    {
        super(context, R.style.theme_dialog_alert);
        this.context = context;
        callback = settingCallback;
        drawType = type;
        initData();
        initView(context);
        // Dismissal runs clear on every path (cancel button, confirm button, or cancel by the back
        // key since the dialog is cancelable).
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                clear();
            }
        });
    }

    /**
     * Snapshot of SetInfo, so edits stay local until confirm.
     */
    private void initData() {
        tempBgColor = SetInfo.get().getBgColor();
        tempIsColorful = SetInfo.get().isColorful();
        tempChar = BitmapToAscii.baseChar;
        tempPaintColor = SetInfo.get().getPaintColor();
        tempPaintSize = SetInfo.get().getPaintSize();
        tempPaintAlpha = SetInfo.get().getPaintAlpha();
        tempLineMargin = SetInfo.get().getLineMargin();
    }
    /**
     * Only the confirm branch of onClick calls this, so cancel discards every working value.
     */
    private void setData(){
        SetInfo.get().setBgColor(tempBgColor);
        SetInfo.get().setColorful(tempIsColorful);
        SetInfo.get().setPaintColor(tempPaintColor);
        SetInfo.get().setPaintSize(tempPaintSize);
        SetInfo.get().setPaintAlpha(tempPaintAlpha);
        SetInfo.get().setLineMargin(tempLineMargin);
    }
    /**
     * The inflated tree is wired up and trimmed by draw type before it becomes the content view.
     */
    private void initView(Context context){
        LayoutInflater inflater = LayoutInflater.from(context);
        contentView = inflater.inflate(R.layout.setting_dialog,null);
        setView(contentView);
        showDismissView();
        setContentView(contentView);
        setCancelable(true);
    }
    /**
     * For these six types the margin row is removed from the layout (GONE). Any other type keeps
     * it, with the title chosen in initMarginSeek.
     */
    private void showDismissView(){
        switch (drawType)
        {
            case Constant.DRAW_SKETCH:
            case Constant.DRAW_CHAR:
            case Constant.DRAW_LINE:
            case Constant.DRAW_SCAN:
            case Constant.DRAW_PIXEL_FILL:
            case Constant.DRAW_BLACK:
                contentView.findViewById(R.id.paint_margin_layout).setVisibility(View.GONE);
                break;
        }
    }
    private void setView(View view)
    {
        // The preview icons are tinted with the working colours; onItemClick and the picker
        // re-tint them on each change.
        bg_color = view.findViewById(R.id.bg_color);
        bg_color.setColorFilter(tempBgColor);
        bg_gridcolor = view.findViewById(R.id.bg_gridcolor);
        // The two grids get separate ColorAdapter instances built with the same argument.
        // onItemClick takes the chosen colour from the adapter's item id.
        bg_gridcolor.setAdapter(new ColorAdapter(context,0));
        bg_gridcolor.setOnItemClickListener(this);
        paint_color = view.findViewById(R.id.paint_color);
        paint_color.setColorFilter(tempPaintColor);
        paint_gridcolor = view.findViewById(R.id.paint_gridcolor);
        paint_gridcolor.setAdapter(new ColorAdapter(context,0));
        paint_gridcolor.setOnItemClickListener(this);
        record_select = view.findViewById(R.id.record_select);
        record_select.setChecked(UiUtil.autoRecord);
        // The record switch bypasses the working fields. It updates UiUtil.autoRecord and commits
        // the preference at once, so cancel does not undo it.
        record_select.setOnChangedListener(new OnChangedListener() {
            @Override
            public void OnChanged(View view, boolean CheckState) {
                UiUtil.autoRecord = CheckState;
                record_select.setChecked(CheckState);
                Myapp.mSettings.edit().putBoolean(Myapp.AUTO_RECORD_KEY,CheckState).commit();
                // The notice is shown only once: the HAVE_SHOW_AUTO_TOAST flag is committed before
                // the dialog appears, so later switches to on find it true and skip it.
                if(CheckState&&!Myapp.mSettings.getBoolean(Constant.HAVE_SHOW_AUTO_TOAST,false))
                {
                    Myapp.mSettings.edit().putBoolean(Constant.HAVE_SHOW_AUTO_TOAST,true).commit();
                    showARToastDialog();
                }
            }
        });
        color_select = view.findViewById(R.id.color_select);
        color_select.setChecked(tempIsColorful);
        // The colourful switch only changes the working flag, which setData saves on confirm.
        color_select.setOnChangedListener(new OnChangedListener() {
            @Override
            public void OnChanged(View view, boolean CheckState) {
                tempIsColorful = CheckState;
                color_select.setChecked(tempIsColorful);
                haveChange = true;
            }
        });
        cancel = view.findViewById(R.id.cancel_button);
        confirm = view.findViewById(R.id.confirm_button);
        cancel.setOnClickListener(this);
        confirm.setOnClickListener(this);
        RadioGroup char_select_layout = view.findViewById(R.id.char_select_group);
        // The character group is shown and wired only for DRAW_CHAR. The starting button follows
        // the current baseChar: "01" selects the first button and any other value selects the
        // second.
        if(drawType == Constant.DRAW_CHAR){
            if("01".equals(BitmapToAscii.baseChar)) {
                RadioButton char_btn1 = view.findViewById(R.id.char_btn1);
                char_btn1.setChecked(true);
            }else {
                RadioButton char_btn2 = view.findViewById(R.id.char_btn2);
                char_btn2.setChecked(true);
            }
            char_select_layout.setVisibility(View.VISIBLE);
            // Registered after the starting button is checked, so that initial check neither fires
            // this listener nor sets haveChange.
            char_select_layout.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    Log.i("xcf","-----------checkedId:"+checkedId);
                    haveChange = true;
                    switch (checkedId)
                    {
                        case R.id.char_btn1:
                            // Writes the shared static directly instead of a working field, so the
                            // new character set is in place as soon as the button is picked.
                            BitmapToAscii.baseChar = "01";
                            break;
                        case R.id.char_btn2:
                            BitmapToAscii.baseChar = "#8XOHLTI)i=+;:,.";
                            break;
                    }

                }
            });
        }

        // The three seek rows use the same child ids (seekbar_text, seekbar_num, seekbar), so each
        // init method looks them up inside its own row view.
        View size_view = view.findViewById(R.id.paint_size_layout);
        initSizeSeek(size_view);
        View alpha_view = view.findViewById(R.id.paint_alpha_layout);
        initAlphaSeek(alpha_view);
        View margin_view = view.findViewById(R.id.paint_margin_layout);
        initMarginSeek(margin_view);
    }
    /**
     * One-time notice about auto recording, with its two button labels replaced by string
     * resources.
     */
    private void showARToastDialog(){
        TwoButtonDialog dialog = new TwoButtonDialog(context);
        dialog.commonOperate(1,R.string.ar_toast_str,0,null,null);
        dialog.setBtnText(R.string.iknow_str,R.string.OkButton);
        dialog.show();
    }
    /**
     * Line-type draws, circles, pixel fill and point spacing each get their own size title. Every
     * other type uses the generic paint size title.
     */
    private void setSizeTitle(TextView view){
        switch (drawType)
        {
            case Constant.DRAW_HORIZAL_LINE:
            case Constant.DRAW_VERTICAL_LINE:
            case Constant.DRAW_HV_LINE:
                view.setText(R.string.paint_line_size_str);
                break;
            case Constant.DRAW_CIRCLE:
                view.setText(R.string.paint_circle_size_str);
                break;
            case Constant.DRAW_PIXEL_FILL:
                view.setText(R.string.paint_pixel_size_str);
                break;
            case Constant.DRAW_POINT_SPACE:
                view.setText(R.string.paint_point_size_str);
                break;
            default:
                view.setText(R.string.paint_size_str);
                break;
        }
    }
    /**
     * The bar runs from 0 to 100 and starts at the saved paint size. The label shows the stored
     * value, not the raw progress.
     */
    private void initSizeSeek(View sizeLayout){
        final TextView size_text = sizeLayout.findViewById(R.id.seekbar_text);
        setSizeTitle(size_text);
        final TextView size_num = sizeLayout.findViewById(R.id.seekbar_num);
        size_num.setText(""+tempPaintSize);
        final SeekBar seekBar = sizeLayout.findViewById(R.id.seekbar);
        seekBar.setMax(100);
        seekBar.setProgress(tempPaintSize);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress 0 is stored as 1, so the paint size never reaches zero. For example,
                // dragging to 0 shows and stores 1, and dragging to 37 stores 37.
                if(progress>0)
                {
                    tempPaintSize = progress;
                }else {
                    tempPaintSize = 1;
                }
                size_num.setText(""+tempPaintSize);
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
     * The bar runs from 0 to 255, matching the full alpha range, and maps straight onto it except
     * that 0 becomes 1. For example, 128 stays 128 and 0 is stored as 1, so the paint is never
     * fully transparent.
     */
    private void initAlphaSeek(View alphaLayout){
        TextView alpha_text = alphaLayout.findViewById(R.id.seekbar_text);
        alpha_text.setText(R.string.paint_alpha_str);
        final TextView alpha_num = alphaLayout.findViewById(R.id.seekbar_num);
        alpha_num.setText(""+tempPaintAlpha);
        final SeekBar seekBar = alphaLayout.findViewById(R.id.seekbar);
        seekBar.setMax(255);
        seekBar.setProgress(tempPaintAlpha);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if(progress>0)
                {
                    tempPaintAlpha = progress;
                }else {
                    tempPaintAlpha = 1;
                }
                alpha_num.setText(""+tempPaintAlpha);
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
     * Unlike size and alpha, margin keeps 0 as a valid value over its range of 0 to 100. The
     * generic title is set first, and point-space and circle draws then replace it.
     */
    private void initMarginSeek(View marginLayout){
        final TextView margin_text = marginLayout.findViewById(R.id.seekbar_text);
        margin_text.setText(R.string.paint_margin_str);
        switch (drawType)
        {
            case Constant.DRAW_POINT_SPACE:
                margin_text.setText(R.string.paint_point_margin_str);
                break;
            case Constant.DRAW_CIRCLE:
                margin_text.setText(R.string.paint_circle_margin_str);
                break;
        }
        final TextView margin_num = marginLayout.findViewById(R.id.seekbar_num);
        margin_num.setText(""+tempLineMargin);
        final SeekBar seekBar = marginLayout.findViewById(R.id.seekbar);
        seekBar.setMax(100);
        seekBar.setProgress(tempLineMargin);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if(progress>=0)
                {
                    tempLineMargin = progress;
                }else {
                    tempLineMargin = 1;
                }
                margin_num.setText(""+tempLineMargin);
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
     * On confirm the settings are saved before the callback runs and before dismiss, so the
     * listener sees the updated SetInfo.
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
        // The adapter's item id holds the colour value itself, narrowed from long to int to give
        // the ARGB int applied to the preview.
        int tempColor  =(int) parent.getAdapter().getItemId(position);
        // an item id of -2 opens the colour picker
        switch (parent.getId())
        {
            case R.id.bg_gridcolor:
                // The background grid opens the picker in mode 2, any other swatch becomes the
                // working background colour at once.
                if(tempColor == -2)
                {
                    showCPDialog(null,2);
                }else {
                    tempBgColor = tempColor;
                    bg_color.setColorFilter(tempColor);
                }
                break;
            // The paint grid uses picker mode 1, matching the check in showCPDialog.
            case R.id.paint_gridcolor:
                if(tempColor == -2)
                {
                    showCPDialog(null,1);
                }else {
                    tempPaintColor = tempColor;
                    paint_color.setColorFilter(tempColor);
                }
                break;
        }
    }

    /**
     * Mode 1 edits the paint colour and any other mode edits the background. The picker starts
     * from the current working colour of that target. The bundle restores the picker state only
     * when non-null; both callers here pass null.
     */
    protected void showCPDialog(Bundle bundle,final int mode) {
        int initColor = tempPaintColor;
        if(mode!=1){
            initColor = tempBgColor;
        }
        cpDialog = new ColorPickerDialog(context, initColor);
        // Each colour the picker reports replaces the working value and re-tints the preview at
        // once. SetInfo only changes on confirm.
        cpDialog.setOnColorChangedListener(new ColorPickerDialog.OnColorChangedListener() {
            @Override
            public void onColorChanged(int color) {
                if(mode==1)
                {
                    tempPaintColor = color;
                    paint_color.setColorFilter(color);
                }else {
                    tempBgColor = color;
                    bg_color.setColorFilter(color);
                }
            }
        });

        // Enables the picker's alpha slider and hex value input.
        cpDialog.setAlphaSliderVisible(true);
        cpDialog.setHexValueEnabled(true);

        if(bundle != null){
            cpDialog.onRestoreInstanceState(bundle);
        }
        cpDialog.show();
    }
    /**
     * Frees the bitmaps held by both SlipButtons; the dismiss listener calls this.
     */
    public void clear(){
        color_select.releaseBitmap();
        record_select.releaseBitmap();
    }
}
