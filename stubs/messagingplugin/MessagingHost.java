// Stand-in for the messaging plugin's host API: replacement written from its callers.
package messagingplugin;

public final class MessagingHost {
}
