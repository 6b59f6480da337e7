// Stand-in for the TakePhoto library's TakePhotoInvocationHandler (library copied under the app's
// package): a proxy around TakePhoto that asks the InvokeListener before each call and runs the call
// only when no permission is missing (the listener keeps a WAIT call to replay after the grant).
package com.ixmebex.duoduolicai.util.takephoto.permission;

import com.ixmebex.duoduolicai.util.takephoto.app.TakePhoto;
import com.ixmebex.duoduolicai.util.takephoto.model.InvokeParam;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class TakePhotoInvocationHandler implements InvocationHandler {

    private final InvokeListener listener;
    private TakePhoto delegate;

    private TakePhotoInvocationHandler(InvokeListener listener) {
        this.listener = listener;
    }

    public static TakePhotoInvocationHandler of(InvokeListener listener) {
        return new TakePhotoInvocationHandler(listener);
    }

    public Object bind(TakePhoto delegate) {
        this.delegate = delegate;
        return Proxy.newProxyInstance(delegate.getClass().getClassLoader(), new Class<?>[]{TakePhoto.class}, this);
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        if (method.getDeclaringClass() == Object.class) {
            return method.invoke(this, args);
        }
        if (PermissionManager.needsPermission(method) && listener != null) {
            PermissionManager.TPermissionType type = listener.invoke(new InvokeParam(delegate, method, args));
            if (type != PermissionManager.TPermissionType.GRANTED) {
                return null;
            }
        }
        try {
            return method.invoke(delegate, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }
}
