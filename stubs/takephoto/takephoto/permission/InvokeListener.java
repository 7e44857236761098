// Replaces TakePhoto's InvokeListener: the caller decides, per TakePhoto call, whether its permissions allow it now.
package takephoto.takephoto.permission;

import takephoto.takephoto.model.InvokeParam;

public interface InvokeListener {

    PermissionManager.TPermissionType invoke(InvokeParam invokeParam);
}
