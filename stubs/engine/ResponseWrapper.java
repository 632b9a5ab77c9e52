// Stand-in for the fragment library's FragmentStore (active fragments by their who key), under the name the files use.
package engine;

import androidx.fragment.app.Fragment;

import java.util.HashMap;

public final class ResponseWrapper {
    public final HashMap<String, Fragment> active = new HashMap<>();

    public Fragment findByWho(String who) {
        // Looks only at the direct keys, unlike the fragment library, which also searches child
        // fragments.
        return active.get(who);
    }
}
