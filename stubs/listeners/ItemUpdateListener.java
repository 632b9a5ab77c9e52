// Stand-in for an item-update listener, under the name the files use.
package listeners;

import overlay.ChangeEvent;

public interface ItemUpdateListener {
    void onItemUpdated(ChangeEvent event);
}
