// Stand-in for the Flutter engine's BinaryMessenger under the name the camera plugin's files use.
package messaging;

public interface BinaryMessenger extends io.flutter.plugin.common.BinaryMessenger {
}
