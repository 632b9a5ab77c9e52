// Stand-in for the Flutter engine's Dart executor messenger, under the name the files use.
package engine;

import io.flutter.plugin.common.BinaryMessenger;

public interface Messenger extends BinaryMessenger {
}
