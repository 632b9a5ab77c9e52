// Stand-in for the Flutter engine's MethodChannel.Result, under the name the host's handlers use.
package app.messaging;

public interface MethodResult {
}
