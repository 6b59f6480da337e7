// Stand-in for the TakePhoto library's InvokeListener (library copied under the app's package): asked
// before each TakePhoto call whether its permissions are in place.
package com.ixmebex.duoduolicai.util.takephoto.permission;

import com.ixmebex.duoduolicai.util.takephoto.model.InvokeParam;

public interface InvokeListener {
    PermissionManager.TPermissionType invoke(InvokeParam invokeParam);
}
