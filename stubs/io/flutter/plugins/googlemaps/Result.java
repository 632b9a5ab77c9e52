// Stand-in for the maps plugin's pigeon result callback.
package io.flutter.plugins.googlemaps;

public interface Result {
    void success(FlutterApiReplyValue result);

    void error(Throwable error);
}
