/*
 * Runs as a foreground service that records the screen and microphone into an MP4 video named by
 * the caller. An ACTION_START intent carries the screen-capture consent result, from which the
 * service builds a MediaProjection, a prepared MediaRecorder writing to the shared Movies folder,
 * and a virtual display that mirrors the screen into the recorder's input surface, and then starts
 * recording. ACTION_STOP stops the recorder and then the service. cleanup releases everything held
 * in the fields and is reached from a failed start, from a stop and from onDestroy. The
 * isRecording flag keeps repeated start or stop commands from acting twice.
 */
package com.velvolix.autodraw.service;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.graphics.BitmapFactory;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.velvolix.autodraw.Myapp;
import com.velvolix.autodraw.R;

import java.io.File;
import java.io.IOException;

public class ScreenRecordService extends Service {
    public static final String ACTION_START = "action_start";
    public static final String ACTION_STOP = "action_stop";
    public static final String EXTRA_RESULT_DATA = "extra_result_data";

    private static final String TAG = "ScreenRecordService";
    private static final String CHANNEL_ID = "screen_record_channel";
    private static final int NOTIFICATION_ID = 123;


    /**
     * File name for the recording, taken from the "name" extra; it becomes the MediaStore display
     * name on Android Q and later and the file name on older versions.
     */
    private String name;

    private MediaProjection mediaProjection;
    private MediaRecorder mediaRecorder;
    private VirtualDisplay virtualDisplay;
    private ParcelFileDescriptor outputFileDescriptor;
    /**
     * Set only after mediaRecorder.start() succeeds and cleared by cleanup, so it gates both
     * startRecording and stopRecording.
     */
    private boolean isRecording = false;

    /**
     * Read once when the service object is built; later changes to these values in Myapp are not
     * seen by this instance.
     */
    private int screenWidth = Myapp.getmSWidth();
    private int screenHeight = Myapp.getmSHeight();
    private int screenDensity = Myapp.getmDensity();

    private final String NOTIFICATION_CHANNEL_ID = "com.tencent.trtc.apiexample.MediaService";
    private final String NOTIFICATION_CHANNEL_NAME = "com.tencent.trtc.apiexample.channel_name";
    private final String NOTIFICATION_CHANNEL_DESC = "com.tencent.trtc.apiexample.channel_desc";

    @Override
    public void onCreate() {
        super.onCreate();
        // onCreate runs before the first onStartCommand, so on Android O and later the service is
        // already in the foreground before any projection is requested.
        startNotification();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A restart after the process was killed brings no intent and no projection to go on with.
        if (intent == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        String action = intent.getAction();

        // Overwritten on every command, including a stop, before the action is checked.
        name = intent.getStringExtra("name");

        if (ACTION_START.equals(action)) {
            Intent data = intent.getParcelableExtra(EXTRA_RESULT_DATA);
            startRecording(data);
        } else if (ACTION_STOP.equals(action)) {
            stopRecording();
            stopSelf();
        }

        // Any other action leaves the service running; a sticky restart comes back with a null
        // intent and is stopped by the check above.
        return START_STICKY;
    }

    private void startRecording(Intent data) {
        // A second start while recording is ignored, so the first projection and output file stay
        // in use.
        if (isRecording) return;

        // The order matters: the recorder must be prepared before its surface is handed to the
        // virtual display, and start() comes only once the display feeds that surface.
        try {
            mediaProjection = createMediaProjection(data);
            mediaRecorder = createMediaRecorder();
            virtualDisplay = createVirtualDisplay();
            mediaRecorder.start();
            isRecording = true;
        } catch (Exception e) {
            Log.e(TAG, "Error starting recording", e);
            // A failure at any step releases whatever was already created and leaves isRecording
            // false, so a later start can try again.
            cleanup();
        }
    }

    private void startForegroundServiceWithType() {
        Notification notification = createNotification();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(NOTIFICATION_ID,
                    notification,
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION);
        } else {
            startForeground(NOTIFICATION_ID, notification);
        }
    }


    public void startNotification() {
        PendingIntent pendingIntent = null;
        // Below Android O this does nothing, so the service is not put in the foreground there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent notificationIntent = getPackageManager().getLaunchIntentForPackage(getPackageName());
            // Tapping the notification opens the app's launch activity.
            pendingIntent = PendingIntent.getActivity(this,
                    0, notificationIntent, PendingIntent.FLAG_IMMUTABLE|PendingIntent.FLAG_UPDATE_CURRENT);
            Notification notification = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
                    .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle("智绘录制屏幕功能开启")
                    .setContentText("")
                    .setContentIntent(pendingIntent)
                    .build();
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID,
                    NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setDescription(NOTIFICATION_CHANNEL_DESC);
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(notificationChannel);
            startForeground(1, notification);
        }
    }

    private MediaProjection createMediaProjection(Intent data) {
        MediaProjectionManager manager = (MediaProjectionManager)
                getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        // data must be the result intent returned by the screen-capture consent request; RESULT_OK
        // is passed for it here.
        MediaProjection projection = manager.getMediaProjection(Activity.RESULT_OK, data);
        // Android 14 and later create no virtual display before a callback is registered.
        projection.registerCallback(new MediaProjection.Callback() {
        }, null);
        return projection;
    }

    private MediaRecorder createMediaRecorder() throws IOException {
        MediaRecorder recorder = new MediaRecorder();

        // 配置音视频源
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        // With the SURFACE source, video frames come from getSurface(), which the virtual display
        // fills.
        recorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);

        // 配置输出格式
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);

        // 配置音视频编码
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        recorder.setAudioSamplingRate(44100);
        recorder.setAudioEncodingBitRate(96000);
        recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);

        // 配置视频参数
        Log.i("xcf","----------width:" + screenWidth + "," + screenHeight);

        // 编码器要求偶数尺寸，只调整录制尺寸，不改动屏幕尺寸字段
        int videoWidth = screenWidth;
        // For example 1081 x 2341 becomes 1080 x 2340; an even value passes through unchanged.
        if (videoWidth % 2 != 0) videoWidth--;
        int videoHeight = screenHeight;
        if (videoHeight % 2 != 0) videoHeight--;
        recorder.setVideoSize(videoWidth, videoHeight);
        recorder.setVideoFrameRate(30);
        // 5 * 1024 * 1024 = 5,242,880 bits per second.
        recorder.setVideoEncodingBitRate(5 * 1024 * 1024); // 5Mbps

        // 根据Android版本设置输出文件
        setOutputFile(recorder);

        // prepare() must follow every setting and the output file; an IOException here reaches
        // startRecording, which runs cleanup.
        recorder.prepare();
        return recorder;
    }

    private void setOutputFile(MediaRecorder recorder) throws IOException {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Android Q+ 使用MediaStore
            ContentValues values = new ContentValues();
            // On Android Q and later the video lands under Movies/autodraw/video/ through
            // MediaStore, with name as given.
            values.put(MediaStore.Video.Media.DISPLAY_NAME, name);
            values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
            values.put(MediaStore.Video.Media.RELATIVE_PATH,
                    Environment.DIRECTORY_MOVIES + "/autodraw/video/");

            ContentResolver resolver = getContentResolver();
            Uri uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);

            if (uri == null) {
                throw new IOException("Failed to create new MediaStore record");
            }

            // The descriptor is kept in a field because it must stay open while recording; cleanup
            // closes it.
            outputFileDescriptor = resolver.openFileDescriptor(uri, "w");
            recorder.setOutputFile(outputFileDescriptor.getFileDescriptor());
        } else {
            // 传统文件方式（兼容Android P及以下）
            File moviesDir = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_MOVIES);
            // The child path is joined under the public Movies directory, giving
            // Movies/autodraw/video.
            File videoDir = new File(moviesDir, "/autodraw/video/");

            // The directory is made if missing; if that fails, the IOException aborts the start.
            if (!videoDir.exists() && !videoDir.mkdirs()) {
                throw new IOException("Failed to create directory");
            }

            File outputFile = new File(videoDir, name);
            recorder.setOutputFile(outputFile.getAbsolutePath());
        }
    }

    private VirtualDisplay createVirtualDisplay() {
        // The display uses the raw screen size and density, while the recorder was given the
        // even-adjusted size; AUTO_MIRROR shows the default display's contents.
        return mediaProjection.createVirtualDisplay(
                "ScreenRecorder",
                screenWidth,
                screenHeight,
                screenDensity,
                DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
                mediaRecorder.getSurface(),
                null,
                null
        );
    }

    private void stopRecording() {
        if (!isRecording) return;

        try {
            // An IllegalStateException is only logged; any other exception still passes through
            // the finally block, so cleanup runs in every case.
            mediaRecorder.stop();
        } catch (IllegalStateException e) {
            Log.w(TAG, "MediaRecorder stop failed", e);
        } finally {
            cleanup();
        }
    }

    /**
     * Each resource is null-checked and then nulled, so this can run from a failed start, from
     * stop and from onDestroy in any sequence. Releases go recorder, then display, then
     * projection, then the output file's descriptor.
     */
    private void cleanup() {
        if (mediaRecorder != null) {
            mediaRecorder.reset();
            mediaRecorder.release();
            mediaRecorder = null;
        }

        if (virtualDisplay != null) {
            virtualDisplay.release();
            virtualDisplay = null;
        }

        if (mediaProjection != null) {
            mediaProjection.stop();
            mediaProjection = null;
        }

        if (outputFileDescriptor != null) {
            try {
                outputFileDescriptor.close();
            } catch (IOException e) {
                Log.w(TAG, "Closing the output file failed", e);
            }
            outputFileDescriptor = null;
        }

        isRecording = false;
    }

    private Notification createNotification() {
        Intent stopIntent = new Intent(this, ScreenRecordService.class);
        stopIntent.setAction(ACTION_STOP);

        PendingIntent pendingIntent = PendingIntent.getService(
                this,
                0,
                stopIntent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
        );

        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle("屏幕录制中")
                .setContentText("正在录制您的屏幕")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setOngoing(true)
                .addAction(R.drawable.draw_stop_video, "停止", pendingIntent)
                .build();
    }

    private void createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(
                    CHANNEL_ID,
                    "屏幕录制通知",
                    NotificationManager.IMPORTANCE_LOW
            );
            channel.setDescription("屏幕录制服务运行中通知");
            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(channel);
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null makes the service unbindable; it is driven only by start commands.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // cleanup is null-safe, so destroying after a stop releases nothing twice.
        cleanup();
    }
}
