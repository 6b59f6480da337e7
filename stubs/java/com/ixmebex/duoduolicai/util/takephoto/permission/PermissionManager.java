// Stand-in for the TakePhoto library's PermissionManager (library copied under the app's package):
// the camera call needs CAMERA and storage, the gallery call storage; missing ones are requested.
package com.ixmebex.duoduolicai.util.takephoto.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.ixmebex.duoduolicai.util.takephoto.app.TakePhoto;
import com.ixmebex.duoduolicai.util.takephoto.model.InvokeParam;
import com.ixmebex.duoduolicai.util.takephoto.model.TContextWrap;
import com.ixmebex.duoduolicai.util.takephoto.model.TResult;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class PermissionManager {

    public static final int REQUEST_CODE = 2000;

    public enum TPermissionType {
        /** all needed permissions are held */
        GRANTED,
        /** the user refused a needed permission */
        DENIED,
        /** the permissions were requested; the answer comes to onRequestPermissionsResult */
        WAIT,
        /** the call needs no permission, or the answer was not for TakePhoto */
        NOT_NEED
    }

    static boolean needsPermission(Method method) {
        return requiredPermissions(method).length > 0;
    }

    private static String[] requiredPermissions(Method method) {
        if (method.getName().startsWith("onPickFromCapture")) {
            return new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }
        if (method.getName().startsWith("onPickFromGallery")) {
            return new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }
        return new String[0];
    }

    public static TPermissionType checkPermission(TContextWrap contextWrap, Method method) {
        String[] required = requiredPermissions(method);
        if (required.length == 0) {
            return TPermissionType.NOT_NEED;
        }
        Activity activity = contextWrap.getActivity();
        List<String> missing = new ArrayList<>();
        for (String permission : required) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return TPermissionType.GRANTED;
        }
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
        return TPermissionType.WAIT;
    }

    public static TPermissionType onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE) {
            return TPermissionType.NOT_NEED;
        }
        if (grantResults.length == 0) {
            return TPermissionType.DENIED;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return TPermissionType.DENIED;
            }
        }
        return TPermissionType.GRANTED;
    }

    /** GRANTED replays the held call; DENIED reports a failure to the listener. */
    public static void handlePermissionsResult(Activity activity, TPermissionType type, InvokeParam invokeParam,
                                               TakePhoto.TakeResultListener listener) {
        String tip = null;
        if (type == TPermissionType.DENIED) {
            tip = "没有获得所需的权限，无法选取图片";
        } else if (type == TPermissionType.GRANTED && invokeParam != null) {
            try {
                invokeParam.getMethod().invoke(invokeParam.getTarget(), invokeParam.getArgs());
            } catch (Exception e) {
                tip = "选取图片失败";
            }
        }
        if (tip != null) {
            listener.takeFail(TResult.of(null), tip);
        }
    }
}
