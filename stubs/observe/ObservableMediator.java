// Stand-in for the lifecycle library's MediatorLiveData (its source map is private there): replacement written from its callers.
package observe;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Source;

import collections.LinkedEntry;
import collections.LinkedEntryMap;

public class ObservableMediator<T> extends MutableLiveData<T> {
    /**
     * Unlike MediatorLiveData, this stub has no addSource or removeSource.
     */
    public final LinkedEntryMap sources = new LinkedEntryMap();
    public int activeCount;

    @Override
    public void setValue(T value) {
        super.setValue(value);
    }

    @Override
    protected void onActive() {
        activeCount++;
        for (LinkedEntry e = sources.start; e != null; e = e.next) ((LiveData) e.key).observeForever((Source) e.value);
    }

    @Override
    protected void onInactive() {
        activeCount--;
        for (LinkedEntry e = sources.start; e != null; e = e.next) ((LiveData) e.key).removeObserver((Source) e.value);
    }
}
