// Stand-in for the Flutter engine's MethodChannel.Result as the system channels use it.
package plugin;

public interface CallResult {
    void success(Object result);

    void error(String errorCode, String errorMessage, Object errorDetails);
}
