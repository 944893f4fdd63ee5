/*
 * Popup that shows a grid of share targets for either an image or a video, chosen by the flag
 * given to the constructor. The flag picks which of the two icon/label tables ShareAdapter reads
 * and which item listener the grid gets. Callers hand over the image or video path, which also
 * changes the header text, and then call show with an anchor view. In video mode only the last
 * cell acts: it opens the video file in an external player through an ACTION_VIEW intent.
 */
package com.velvolix.autodraw.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.velvolix.autodraw.R;
import com.velvolix.autodraw.util.ShareUtil;

import java.io.File;

public class SharePopWindow  extends PopupWindow implements AdapterView.OnItemClickListener {

    /**
     * Each row is {drawable id, string id}. ShareAdapter uses column 0 as the icon and column 1 as
     * the label.
     */
    int[][] shareImgRes = {{R.drawable.share_qzone,R.string.share_qzone_str},{R.drawable.share_qq,R.string.share_qq_str},{R.drawable.share_wechat,R.string.share_wechat_str},{R.drawable.share_sina,R.string.share_sina_str}};
    /**
     * Six rows, with the preview entry at index 5. MyItemClickListener matches that index by
     * position, so reordering this table changes which cell plays the video.
     */
    int[][] shareVideoRes = {{R.drawable.share_sina,R.string.share_sina_str},{R.drawable.share_qzone,R.string.share_qzone_str},{R.drawable.share_qq,R.string.share_qq_str},{R.drawable.share_wechat,R.string.share_wechat_str},
            {R.drawable.share_kuaishou,R.string.share_kuaishou_str},{R.drawable.video_preview,R.string.share_preview}};
    Context context;
    private String imgPath;
    private String videoPath;
    boolean isShareImg;
    LayoutInflater inflater;
    TextView share_text;
    Bitmap mBitmap;
    String activityPath;
    /**
     * initView runs here, so share_text already exists when setImgPath or setVideoPath retitles
     * it.
     */
    public SharePopWindow(Context context, boolean isShareImg) {
        this.context = context;
        this.isShareImg = isShareImg;
        inflater = LayoutInflater.from(context);
        initView();
    }
    public void setActivityPath(String path)
    {
        activityPath = path;
    }
    /**
     * Keeps the bitmap and path for the image case and switches the header to the image title.
     */
    public void setImgPath(Bitmap bitmap,String path)
    {
        mBitmap = bitmap;
        imgPath = path;
        share_text.setText(R.string.share_img_title);
    }
    /**
     * Keeps the path that the preview cell plays and switches the header to the video title.
     */
    public void setVideoPath(String path)
    {
        videoPath = path;
        share_text.setText(R.string.share_video_title);
    }
    private void initView(){
        View view  = inflater.inflate(R.layout.share_pop_layout,null);
        setView(view);
        // A background drawable is set so that, together with the focusable and outside-touchable
        // flags below, touches outside or the back key can close the popup.
        setBackgroundDrawable(new BitmapDrawable());
        setContentView(view);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setTouchable(true);
    }
    private void setView(View view){
        GridView gridView = view.findViewById(R.id.share_girdview);
        gridView.setAdapter(new ShareAdapter());
        // Image mode routes clicks to this class's own onItemClick, video mode routes them to
        // MyItemClickListener.
        if(isShareImg) {
            gridView.setOnItemClickListener(this);
        }else {
            gridView.setOnItemClickListener(new MyItemClickListener());
        }
        share_text = view.findViewById(R.id.share_text);
    }
    /**
     * Placed at the top-right of the anchor's window, shifted down by the anchor's height so it
     * opens just below a bar of that height.
     */
    public void show(View parent){
        showAtLocation(parent, Gravity.RIGHT|Gravity.TOP,0,parent.getHeight());
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }
    private void play(String path) {
        Uri uri;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = ShareUtil.getVideoContentUri(context,new File(path));
        }else {
            uri = Uri.fromFile(new File(path));
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(uri, "video/*");
        context.startActivity(intent);
    }
    class ShareAdapter extends BaseAdapter{

        public ShareAdapter(){

        }
        @Override
        public int getCount() {
            // The count follows the same flag as the click wiring, so the grid shows four cells
            // for images and six for videos.
            if(isShareImg) {
                return shareImgRes.length;
            }else {
                return shareVideoRes.length;
            }
        }

        @Override
        public Object getItem(int position) {
            if(isShareImg) {
                return shareImgRes[position];
            }else {
                return shareVideoRes[position];
            }
        }

        @Override
        public long getItemId(int position) {
            // Ids are simply positions. The click handlers rely on position alone.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = inflater.inflate(R.layout.image_text_item,null);
            ImageView icon = view.findViewById(R.id.item_image);
            TextView text = view.findViewById(R.id.item_text);
            if(isShareImg) {
                // A position beyond the table leaves the inflated cell blank instead of throwing.
                if (position < shareImgRes.length) {
                    icon.setImageResource(shareImgRes[position][0]);
                    text.setText(shareImgRes[position][1]);
                }
            }else {
                if (position < shareVideoRes.length) {
                    icon.setImageResource(shareVideoRes[position][0]);
                    text.setText(shareVideoRes[position][1]);
                }
            }
            return view;
        }
    }
    class MyItemClickListener implements AdapterView.OnItemClickListener{

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Log.i("xcf","-------videoPath:"+videoPath);
            // Only position 5, the preview entry of shareVideoRes, is handled; other positions
            // fall through with no action.
            switch (position){
                case 5:
                    play(videoPath);
                    break;
            }
        }
    }
}
