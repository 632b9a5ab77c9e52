package app.fonts;

import app.checks.ContractChecks;

import app.util.Listener;

import androidx.camera.camera2.internal.compat.CameraCompatBaseImpl;

import java.util.ArrayList;

/**
 * Routes a result to its target; what target must hold depends on type.
 */
public final class ResultCallback implements Listener {

	public final int type;

	public Object target ;

	public ResultCallback() {
		type = 2;
	}


    @Override
    public final void accept(Object obj) {
	    switch (type) {
		    case 0:
			    {
				    FontResult fontResult = (FontResult) obj;
				    if (fontResult == null) {
					    // A null result is replaced with code -3, so the target never receives
					    // null.
					    fontResult = new FontResult(-3);
				    }
				    ((CameraCompatBaseImpl) this.target).onTypefaceResult(fontResult);
				    return;
			    }
		    case 1:
			    // Hand the result to every listener waiting on this request.
			    ArrayList listeners;
			    FontResult result = (FontResult) obj;
			    // The listener list is taken out and removed under the lock. A second result for
			    // the same key then finds nothing and returns, and listeners run outside the lock.
			    synchronized (FontLoader.lock) {
				    listeners = (ArrayList) FontLoader.pendingRequests.getOrDefault((String) this.target, null);
				    if (listeners == null) {
					    return;
				    }
				    FontLoader.pendingRequests.remove((String) this.target);
			    }
			    for (int i = 0; i < listeners.size(); i++) {
				    ((Listener) listeners.get(i)).accept(result);
			    }
			    return;
		    default:
			    // Fails fast when no listener was set, rather than throwing a bare
			    // NullPointerException on the call below.
			    ContractChecks.checkNotNull((Listener) this.target, "Listener is not set.");
			    ((Listener) this.target).accept(obj);
	    }
    }


    public ResultCallback(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }
}
