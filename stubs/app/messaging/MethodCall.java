// Stand-in for the Flutter engine's MethodCall, under the name the host's handlers use.
package app.messaging;

public final class MethodCall {
    public final String method;
    public final Object arguments;

    public MethodCall(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }
}
