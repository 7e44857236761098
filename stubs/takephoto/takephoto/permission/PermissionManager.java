// Replaces TakePhoto's PermissionManager: which TakePhoto calls need which runtime permissions, asking for them and carrying a held call on.
package takephoto.takephoto.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import takephoto.takephoto.app.TakePhoto;
import takephoto.takephoto.model.InvokeParam;
import takephoto.takephoto.model.TContextWrap;
import takephoto.takephoto.model.TImage;
import takephoto.takephoto.model.TResult;

public class PermissionManager {

    private static final String TAG = "PermissionManager";
    /** The request code of the permission requests made here. */
    public static final int REQUEST_CODE_TAKE_PHOTO_PERMISSION = 2000;

    public enum TPermissionType {
        /** Every permission the call needs is held. */
        GRANTED,
        /** A permission is missing; it has been asked for. */
        DENIED,
        /** The call needs no permission. */
        NOT_NEED
    }

    private PermissionManager() {
    }

    /** Taking a picture uses the camera; picking from the gallery needs no permission. */
    static String[] permissionsFor(Method method) {
        if (method.getName().startsWith("onTakePicture")) {
            return new String[]{Manifest.permission.CAMERA};
        }
        return new String[0];
    }

    static boolean needsCheck(Method method) {
        return method.getName().startsWith("onTakePicture") || method.getName().startsWith("onSelectPicture");
    }

    public static TPermissionType checkPermission(TContextWrap contextWrap, Method method) {
        String[] needed = permissionsFor(method);
        if (needed.length == 0) {
            return TPermissionType.NOT_NEED;
        }
        Activity activity = contextWrap.getActivity();
        List<String> missing = new ArrayList<>();
        for (String permission : needed) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return TPermissionType.GRANTED;
        }
        activity.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE_TAKE_PHOTO_PERMISSION);
        return TPermissionType.DENIED;
    }

    /** Whether the permission the answer was about is now held. */
    public static TPermissionType onRequestPermissionsResult(Activity activity, String permission) {
        return activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
                ? TPermissionType.GRANTED : TPermissionType.DENIED;
    }

    /** Runs the held call once granted; reports takeFail when denied. */
    public static void handlePermissionsResult(Activity activity, TPermissionType type, InvokeParam invokeParam,
                                               TakePhoto.TakeResultListener listener) {
        if (invokeParam == null) {
            return;
        }
        if (type == TPermissionType.GRANTED) {
            try {
                invokeParam.getMethod().invoke(invokeParam.getProxy(), invokeParam.getArgs());
            } catch (IllegalAccessException | InvocationTargetException e) {
                Log.e(TAG, "cannot carry on " + invokeParam.getMethod().getName(), e);
                listener.takeFail(TResult.of((TImage) null), e.toString());
            }
        } else if (type == TPermissionType.DENIED) {
            listener.takeFail(TResult.of((TImage) null), "permission denied");
        }
    }
}
