// Stand-in for the maps plugin's generated message handler (a message and its reply), under the
// name the files use.
package app.messaging;

import io.flutter.plugins.googlemaps.z_2;

public interface MessageHandler {
    void onMessage(Object message, z_2 reply);
}
