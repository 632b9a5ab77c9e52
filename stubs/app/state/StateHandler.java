// Stand-in for a merged library's entry state handler (enabled/active flags, current entry): replacement written from its callers.
package app.state;

import app.core.CoreEntry;

public interface StateHandler {

    boolean accept(CoreEntry entry);

    void reset();

    boolean isEnabled();

    CoreEntry currentEntry();

    boolean isActive();

    void setEnabled(boolean enabled);

    void setActive(boolean active);
}
