/*
 * Checks Android runtime permissions and, when one is missing, shows a two-button dialog whose
 * confirm button starts the actual request. initPermission is the entry point. It checks the
 * permission and opens the dialog through showPermissionDialog. The dialog's confirm handler then
 * calls req, which either opens the system all-files-access settings page (Android 11 and up with
 * WRITE_EXTERNAL_STORAGE) or calls the standard runtime request. Results come back later through
 * the Activity's result callbacks under the given request code, so the booleans returned here only
 * report the state at call time. hasAllPermissionsGranted and checkAndRequestPermission are
 * separate helpers for batches of permissions.
 */
package com.velvolix.autodraw.util;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.velvolix.autodraw.R;
import com.velvolix.autodraw.view.CommonDialog;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtil {
    /**
     * 显示申请权限弹窗
     */
    public static void showPermissionDialog(final Context context, int resId, String permission, final int requestCode) {
        final CommonDialog commonDialog = new CommonDialog(context);
        View contentView = LayoutInflater.from(context).inflate(R.layout.two_button_dialog, null);
        final Button confirmButton = contentView.findViewById(R.id.confirm_button);
        final View cancelButton = contentView.findViewById(R.id.cancel_button);
        TextView textAlert = contentView.findViewById(R.id.main_text);
        textAlert.setText(resId);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before req runs, so it is already gone when the settings page
                // or the system permission prompt appears.
                commonDialog.dismiss();
                req(context, permission, requestCode);
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonDialog.dismiss();
            }
        });
        commonDialog.setContentView(contentView);
        commonDialog.setCanceledOnTouchOutside(true);
        commonDialog.setCancelable(true);
        commonDialog.show();
    }

    /**
     * 初始化相应权限
     *
     * @param activity       当前Activity
     * @param resId          弹窗提示文字资源
     * @param permissionName 权限名称
     * @param requestCode    请求码
     * @return 是否成功获取到权限
     */
    public static boolean initPermission(Context activity, int resId, String permissionName, int requestCode) {
        // 如果是Android 11及以上版本，使用新的权限检查逻辑
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permissionName)) {
            // 检查是否已经获取了所有文件访问权限
            if (!Environment.isExternalStorageManager()) {
                // 如果没有权限，显示权限请求对话框
                showPermissionDialog(activity, resId, permissionName, requestCode);
                // false here only means the dialog was shown. Whether the user grants access is
                // known later, for example in onActivityResult with requestCode after returning
                // from the settings page.
                return false;
            } else {
                // 如果已经有权限，直接返回true
                return true;
            }
        } else {
            // 对于较低版本的Android，使用旧的权限检查逻辑
            if (ContextCompat.checkSelfPermission(activity, permissionName) != PackageManager.PERMISSION_GRANTED) {
                // This branch covers Android below 11, and any permission other than
                // WRITE_EXTERNAL_STORAGE on any version. For example, CAMERA on Android 13 is
                // checked here.
                showPermissionDialog(activity, resId, permissionName, requestCode);
                return false;
            }
        }
        // Reached only from the lower branch, when the permission is already granted.
        return true;
    }

    /**
     * Performs the request the dialog's confirm button asks for. context must be an Activity,
     * since startActivityForResult and requestPermissions are both called on a cast of it.
     */
    private static void req(Context context, String permission, int requestCode) {
        // 在Android 11及以上版本中，WRITE_EXTERNAL_STORAGE权限改为请求所有文件访问权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)) {
            // 使用新的MANAGE_EXTERNAL_STORAGE权限请求
            Log.i("xcf", "------req111------");
            // The settings action is aimed at this app through a package: URI built from
            // getPackageName().
            Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
            intent.setData(Uri.parse("package:" + context.getPackageName()));
            Log.i("xcf", "------req222------");
            try {
                // 检查是否有应用可以处理此Intent
                if (intent.resolveActivity(context.getPackageManager()) != null) {
                    Log.i("xcf", "------req333------");
                    ((Activity) context).startActivityForResult(intent, requestCode);
                    Log.i("xcf", "------req444------");
                } else {
                    // The fallback opens the app details page with a plain startActivity, so no
                    // result arrives under requestCode on this path.
                    Log.i("xcf", "------req555------");
                    // 如果没有应用可以处理，回退到应用详情设置页
                    Intent intent2 = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent2.setData(Uri.parse("package:" + context.getPackageName()));
                    context.startActivity(intent2);
                    Log.i("xcf", "------req666------");
                }
            } catch (ActivityNotFoundException e) {
                // Reached when neither settings page can be started; no result will arrive for
                // requestCode.
                Log.e("PermissionUtil", "设备不支持文件管理权限设置", e);
                // 显示用户友好的错误提示
                Toast.makeText(context, "请到系统设置中开启文件访问权限", Toast.LENGTH_LONG).show();
            }
        } else {
            Log.i("xcf", "------req777------");
            // 对于其他权限或较低版本的Android，使用传统方式请求权限
            String[] permissions = {permission};
            // The answer arrives in the Activity's onRequestPermissionsResult with requestCode,
            // and its grantResults array can be passed to hasAllPermissionsGranted.
            ActivityCompat.requestPermissions((Activity) context, permissions, requestCode);
        }
    }

    /**
     * 判定是否全部通过
     *
     * @param isAllowList 子项通过情况
     * @return 是否全部通过
     */
    public static boolean hasAllPermissionsGranted(int[] isAllowList) {
        // Any entry other than PERMISSION_DENIED counts as granted, and an empty array returns
        // true. For example, {0, -1} returns false at the second entry.
        for (int grantResult : isAllowList) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 以下的RequestCode可能有冲突，根据实际情况修改
     *
     * @param activity       当前Activity
     * @param permissionName 权限名称数组
     * @return 权限是否已授予
     */
    public static boolean checkAndRequestPermission(Context activity, String[] permissionName) {
        // Collects only the permissions not yet granted, so ones already held are not asked for
        // again.
        List<String> permissionSet = new ArrayList<String>();
        for (int i = 0; i < permissionName.length; i++) {
            if (ContextCompat.checkSelfPermission(activity, permissionName[i]) != PackageManager.PERMISSION_GRANTED)
                permissionSet.add(permissionName[i]);
        }

        if (permissionSet.size() != 0) {
            String[] permissionsStr = new String[permissionSet.size()];
            permissionSet.toArray(permissionsStr);
            // The request code is fixed at 0, so callers must match results on 0. The method
            // returns false as soon as anything is requested, before the user answers.
            ActivityCompat.requestPermissions((Activity) activity, permissionsStr, 0);
            return false;
        }

        // An empty input array also ends here with true.
        return true;
    }
}
