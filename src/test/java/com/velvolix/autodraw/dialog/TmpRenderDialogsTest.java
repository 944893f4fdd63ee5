package com.velvolix.autodraw.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.GridView;

import com.velvolix.autodraw.R;
import com.velvolix.autodraw.view.colorpick.ColorPickerDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TmpRenderDialogsTest {
    static void save(View v, String name) throws Exception {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        Bitmap b = Bitmap.createBitmap(Math.max(1, v.getWidth()), Math.max(1, v.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        c.drawColor(Color.DKGRAY);
        v.draw(c);
        try (FileOutputStream out = new FileOutputStream("/tmp/dialogs-" + name + ".png")) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void render() throws Exception {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        SettingDialog s = new SettingDialog(a, null, 1);
        s.show();
        save(s.getWindow().getDecorView(), "setting");
        SimpleSettingDialog ss = new SimpleSettingDialog(a, null);
        ss.show();
        save(ss.getWindow().getDecorView(), "simple");
        GridView g = s.contentView.findViewById(R.id.paint_gridcolor);
        g.performItemClick(null, 12, -2);
        Dialog cp = ShadowDialog.getLatestDialog();
        save(cp.getWindow().getDecorView(), "picker");
        ListDialog l = new ListDialog(a);
        l.setListTitle(R.string.toast_str);
        l.setSecondTitle(R.string.color_str, Color.RED);
        l.setOperate(new int[][]{{R.color.transparent, R.color.transparent}, {R.string.OkButton, R.string.CancelButton}}, null);
        save(l.getWindow().getDecorView(), "list");
        TwoButtonDialog t = new TwoButtonDialog(a);
        t.commonOperate(2, R.string.ar_toast_str, 0, null, null);
        t.show();
        save(t.getWindow().getDecorView(), "two");
        MyProgressDialog p = new MyProgressDialog(a);
        p.show();
        save(p.getWindow().getDecorView(), "progress");
        com.velvolix.autodraw.util.PermissionUtil.showPermissionDialog(a, R.string.ar_toast_str, "x", 1);
        save(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "perm");
    }
}
