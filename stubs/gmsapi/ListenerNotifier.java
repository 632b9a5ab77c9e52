// Stand-in for the play-services ListenerHolder.Notifier, under the name the files use.
package gmsapi;

public interface ListenerNotifier {
    void onLocationChanged(Object listener);
}
