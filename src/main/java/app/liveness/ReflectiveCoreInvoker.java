/*
 * Calls a public method named Process(Context, int, byte[], String) on a wrapped object by
 * reflection, passing the command's ordinal as the int. It then copies the public fields code,
 * response and data of the returned object into an ApiResponse. It returns null when the target is
 * null, Process is not found, invoke throws one of the two caught exceptions, or Process returns
 * null; each case is logged. get() exposes the target through ValueHolder.
 */
package app.liveness;

import common.ApiResponse;
import holder.ValueHolder;

import android.content.Context;

import app.face.FaceSdkManager;
import log.SdkLog;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveCoreInvoker implements ValueHolder {
    public Object target;

    public ReflectiveCoreInvoker(Object target) {
        this.target = target;
    }

    @Override
    public Object get() {
        return target;
    }

    public ApiResponse process(Context context, CoreCommand command, byte[] data, String params) {
        ApiResponse result;
        Method method = null;

        Class<?>[] paramTypes = {Context.class, int.class, byte[].class, String.class};

        if (target == null) {
            SdkLog.error("Execution method cannot be called, because source object is null");
        } else {
            try {
                // The class is looked up again by the target's own name; getMethod finds only
                // public methods, inherited ones included.
                Class<?> cls = Class.forName(target.getClass().getName());
                try {
                    method = cls.getMethod("Process", paramTypes);
                } catch (NoSuchMethodException ignored) {
                    SdkLog.error("Make sure that called method 'Process' is implemented for class '" + cls.getName() + "'");
                }
            } catch (ClassNotFoundException ignored) {
                SdkLog.error("Make sure that called method 'Process' is implemented for class '" + target.getClass().getName() + "'");
            }
        }

        Object returnValue = null;
        String errorMessage = null;
        boolean invokeFailed = false;
        // The command goes over as its ordinal, e.g. CompareFaces is 6 and Process is 2.
        Object[] args = {context, command.ordinal(), data, params};

        if (method == null) {
            SdkLog.error("Execution method cannot be called, because method is null");
        } else {
            try {
                // InvocationTargetException wraps anything thrown inside Process; exceptions other
                // than the two caught here propagate to the caller.
                returnValue = method.invoke(target, args);
            } catch (IllegalAccessException e) {
                errorMessage = e.getMessage();
                invokeFailed = true;
            } catch (InvocationTargetException e) {
                errorMessage = e.getMessage();
                invokeFailed = true;
            }
            if (invokeFailed) {
                SdkLog.error("Callback '" + method + "' method has not been called, error:  '" + errorMessage);
            }
        }

        if (returnValue == null) {
            FaceSdkManager.getInstance().logger.debug("Core response is null for command: " + command.name() + ", params: " + params);
            result = null;
        } else {
            result = new ApiResponse(2, (byte) 0);
            try {
                // All three fields are looked up before any is copied, so if one is missing none
                // are set and result keeps its constructed values.
                Field codeField = returnValue.getClass().getField("code");
                Field responseField = returnValue.getClass().getField("response");
                Field dataField = returnValue.getClass().getField("data");
                result.code = (Integer) codeField.get(returnValue);
                result.value = (String) responseField.get(returnValue);
                result.extra = (byte[]) dataField.get(returnValue);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    /**
     * Leaves target null, so process only logs and returns null until target is assigned.
     */
    public ReflectiveCoreInvoker() {
    }
}
