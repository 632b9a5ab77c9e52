package app.liveness;

import log.SdkLog;

/**
 * Gateway to the native face core: loads the core class by name once, hands out its invoker, and
 * reads the core's result codes.
 */
public final class CoreBridge {
    private static final String CORE_CLASS = "facecore.FaceCore";

    public static volatile boolean busy;
    public static volatile boolean licenseChecked;
    public static volatile boolean stopping;
    public static volatile Object currentRequest;

    private static ReflectiveCoreInvoker core;

    private CoreBridge() {
    }

    public static synchronized ReflectiveCoreInvoker getCore() {
        if (core == null) {
            Object target = null;
            try {
                target = Class.forName(CORE_CLASS).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException | LinkageError e) {
                SdkLog.error("Face core cannot be loaded: " + e);
            }
            core = new ReflectiveCoreInvoker(target);
        }
        return core;
    }

    public static boolean isCoreMissing() {
        return getCore().target == null;
    }

    /**
     * The core's result code as a 1-based status (1 done, 2 in progress, 3 failed, 4 error, 6 no
     * licence); 0 for a code the core does not define.
     */
    public static int getResultCode(int code) {
        return code >= 0 && code < BaseCommand.codeMap.length ? BaseCommand.codeMap[code] : 0;
    }
}
