// Stand-in for the maps plugin's pigeon value a Flutter API call returns.
package io.flutter.plugins.googlemaps;

/** The value decoded from a Flutter API reply; the result callback only hands it on. */
public final class FlutterApiReplyValue {
}
