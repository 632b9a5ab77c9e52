/*
 * A Consumer whose behaviour is chosen by type. Type 0 forwards a FontResult to the target's
 * onTypefaceResult and substitutes a load-error result for null. Type 1 delivers one result to
 * every listener stored in FontLoader.pendingRequests under the target string key. Any other type
 * forwards the result to a Consumer target. The no-argument constructor selects the forwarding
 * mode but leaves target null, so target must be assigned before accept.
 */
package app.fonts;

import app.checks.ContractChecks;

import androidx.core.util.Consumer;

import androidx.core.provider.FontsContractCompat;

import androidx.camera.camera2.internal.compat.CameraCompatBaseImpl;

import java.util.ArrayList;

public final class ResultCallback implements Consumer<Object> {

	public final int type;

	public Object target ;

	public ResultCallback() {
		type = 2;
	}


    @Override
    public final void accept(Object result) {
	    switch (type) {
		    case 0:
			    {
				    FontResult fontResult = (FontResult) result;
				    if (fontResult == null) {
					    fontResult = new FontResult(FontsContractCompat.FontRequestCallback.FAIL_REASON_FONT_LOAD_ERROR);
				    }
				    ((CameraCompatBaseImpl) this.target).onTypefaceResult(fontResult);
				    return;
			    }
		    case 1:
			    // Hand the result to every listener waiting on this request.
			    ArrayList listeners;
			    FontResult fontResult = (FontResult) result;
			    synchronized (FontLoader.lock) {
				    listeners = (ArrayList) FontLoader.pendingRequests.getOrDefault((String) this.target, null);
				    if (listeners == null) {
					    return;
				    }
				    // The entry is removed while the lock is held, so only one result is delivered
				    // per key, and a later call for the same key finds nothing and returns.
				    FontLoader.pendingRequests.remove((String) this.target);
			    }
			    // Listeners are called after the synchronized block ends, so the lock is not held
			    // while they run.
			    for (int i = 0; i < listeners.size(); i++) {
				    ((Consumer<Object>) listeners.get(i)).accept(fontResult);
			    }
			    return;
		    default:
			    ContractChecks.checkNotNull((Consumer<Object>) this.target, "Listener is not set.");
			    ((Consumer<Object>) this.target).accept(result);
	    }
    }


    public ResultCallback(int type, Object target) {
        this.type = type;
        this.target = target;
    }
}
