/*
 * A free-hand drawing screen. A DrawView that fills the layout is created in code and is loaded
 * with the picture at the img_path extra when there is one. Clicks on the bar go through one
 * onClick: undo and redo go to the view's UnRedoPlugin, save writes the view's mDrawBitmap as a
 * draft, and the colour button opens a grid of preset colours. One entry of that grid opens a free
 * colour picker instead. draftName is kept across saves so the same draft is written again.
 */
package com.velvolix.autodraw.ui;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.velvolix.autodraw.BaseActivity;
import com.velvolix.autodraw.R;
import com.velvolix.autodraw.adapter.ColorSelectAdapter;
import com.velvolix.autodraw.constants.Constant;
import com.velvolix.autodraw.util.UiUtil;
import com.velvolix.autodraw.view.DrawView;
import com.velvolix.autodraw.view.colorpick.ColorPickerDialog;

/**
 * Hand editing of a picture: the image at the "img_path" extra (a draft also passes its
 * "draft_name"), or a blank page without one. Strokes in the chosen colour, undo / redo, and save
 * into the drafts folder.
 */
public class HandDrawActivity extends BaseActivity implements View.OnClickListener {
    private DrawView drawView;
    private String draftName;
    private Dialog colorDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.drawcard_layout);
        // The view is added in code with MATCH_PARENT both ways, so it fills drawcard_relative.
        drawView = new DrawView(this);
        RelativeLayout drawcard_relative = findViewById(R.id.drawcard_relative);
        drawcard_relative.addView(drawView, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        String imgPath = getIntent().getStringExtra("img_path");
        draftName = getIntent().getStringExtra("draft_name");
        if (imgPath != null) {
            BitmapFactory.Options op = new BitmapFactory.Options();
            // The picture is decoded as mutable, so the bitmap given to the view can be changed in
            // place.
            op.inMutable = true;
            Bitmap bitmap = BitmapFactory.decodeFile(imgPath, op);
            // an unreadable picture leaves the blank page
            if (bitmap != null) {
                drawView.setBitmap(bitmap);
            }
        }
        findViewById(R.id.card_back).setOnClickListener(this);
        findViewById(R.id.card_save).setOnClickListener(this);
        findViewById(R.id.note_undo).setOnClickListener(this);
        findViewById(R.id.note_redo).setOnClickListener(this);
        findViewById(R.id.note_color).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Every button of the bar shares this listener, and the view id picks the action.
        switch (v.getId()) {
            case R.id.card_back:
                back(v);
                break;
            case R.id.card_save:
                save();
                break;
            case R.id.note_undo:
                drawView.getUnRedoPlugin().undo();
                break;
            case R.id.note_redo:
                drawView.getUnRedoPlugin().redo();
                break;
            case R.id.note_color:
                showColorDialog();
                break;
        }
    }

    private void save() {
        if (draftName == null) {
            // later saves of this page go to the same draft
            draftName = UiUtil.createDraftName(this);
        }
        // Only a return value of 3 counts as saved. Any other value shows the failure message, and
        // draftName stays set for the next try.
        if (UiUtil.saveDraft(drawView.mDrawBitmap, draftName) == 3) {
            UiUtil.showToast(this, R.string.save_success_str);
        } else {
            UiUtil.showToast(this, R.string.save_failed_str);
        }
    }

    private void showColorDialog() {
        // The dialog is built again on every tap. The field holds the latest one, so the click
        // handler can dismiss it.
        View view = LayoutInflater.from(this).inflate(R.layout.select_color_dialog, null);
        GridView gridView = view.findViewById(R.id.select_color_gridview);
        gridView.setAdapter(new ColorSelectAdapter(this));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid dialog is closed first, so the picker dialog does not open on top of
                // it.
                colorDialog.dismiss();
                // The grid position indexes Constant.COLORS directly, so ColorSelectAdapter has to
                // list its colours in the same order as that array.
                int color = Constant.COLORS[position];
                // This entry is not used as a colour. It opens the picker, starting from the
                // current paint colour, and only a colour chosen in the picker is applied.
                if (color == -2) {
                    ColorPickerDialog pickerDialog = new ColorPickerDialog(HandDrawActivity.this, drawView.getPaintColor());
                    pickerDialog.setOnColorChangedListener(new ColorPickerDialog.OnColorChangedListener() {
                        @Override
                        public void onColorChanged(int color) {
                            drawView.setPaintColor(color);
                        }
                    });
                    pickerDialog.show();
                } else {
                    drawView.setPaintColor(color);
                }
            }
        });
        colorDialog = new Dialog(this, R.style.theme_dialog_alert);
        colorDialog.setContentView(view);
        colorDialog.show();
    }
}
