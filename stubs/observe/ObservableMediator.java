// Stand-in for the lifecycle library's MediatorLiveData (its source map is private there): replacement written from its callers.
package observe;

import androidx.lifecycle.C_2;
import androidx.lifecycle.D_2;

import collections.LinkedEntry;
import collections.LinkedEntryMap;

public class ObservableMediator<T> extends D_2<T> {
    public final LinkedEntryMap sources = new LinkedEntryMap();
    public int activeCount;

    @Override
    public void setValue(T value) {
        super.setValue(value);
    }

    @Override
    protected void onActive() {
        activeCount++;
        for (LinkedEntry e = sources.start; e != null; e = e.next) ((D_2) e.key).f((C_2) e.value);
    }

    @Override
    protected void onInactive() {
        activeCount--;
        for (LinkedEntry e = sources.start; e != null; e = e.next) ((D_2) e.key).j((C_2) e.value);
    }
}
