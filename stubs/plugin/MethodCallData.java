// Stand-in for the Flutter engine's MethodCall as the system channels receive it.
package plugin;

public final class MethodCallData {
    public final String method;
    public final Object arguments;

    public MethodCallData(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }
}
