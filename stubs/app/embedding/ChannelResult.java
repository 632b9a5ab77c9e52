// Stand-in for the Flutter engine's MethodChannel.Result (its success reply), under the name the files use.
package app.embedding;

public interface ChannelResult {
    void success(Object result);
}
