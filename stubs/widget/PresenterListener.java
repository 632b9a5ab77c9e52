// Stand-in for the policy and listener-registry callbacks the merged handler serves, under the names the files use.
package widget;

import java.util.Collection;
import java.util.List;

import policy.PolicyEntry;
import policy.PolicyListener;
import policy.PolicyMode;
import visibility.VisibilityState;

public interface PresenterListener {
    void handleResponse(String name, PolicyMode mode);

    PolicyMode resolveFallback(String name);

    String getFallbackName();

    void onCallbackComplete(PolicyEntry entry);

    void onRemoved(PolicyEntry entry);

    void addListener(PolicyListener listener);

    List lookupList(String key);

    Collection getEmptyItems();

    void start();

    void onVisibilityChanged(VisibilityState state);
}
