// Stand-in for the Flutter engine's MethodChannel.Result, under the name the files use.
package methods;

public interface MethodResult {
    void success(Object result);

    void error(String errorCode, String errorMessage, Object errorDetails);
}
