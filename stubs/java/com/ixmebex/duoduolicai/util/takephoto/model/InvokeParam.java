// Stand-in for the TakePhoto library's InvokeParam (library copied under the app's package): a TakePhoto
// call held back until its permissions are granted.
package com.ixmebex.duoduolicai.util.takephoto.model;

import java.lang.reflect.Method;

public class InvokeParam {

    private final Object target;
    private final Method method;
    private final Object[] args;

    public InvokeParam(Object target, Method method, Object[] args) {
        this.target = target;
        this.method = method;
        this.args = args;
    }

    /** the object the call runs on */
    public Object getTarget() {
        return target;
    }

    public Method getMethod() {
        return method;
    }

    public Object[] getArgs() {
        return args;
    }
}
