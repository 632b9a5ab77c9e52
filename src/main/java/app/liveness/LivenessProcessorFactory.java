package app.liveness;

import android.content.IntentFilter;

/**
 * Builds CompareFacesCommand requests; this factory supplies no match request.
 */
public final class LivenessProcessorFactory extends ApiRequest {
    @Override
    public final CommandProcessor createRequest() {
        return new CompareFacesCommand();
    }

    @Override
    public final MatchApiRequest createMatchRequest() {
        return null;
    }

    // not provided by this request type
    @Override
    public final IntentFilter createIntentFilter() {
        throw new AbstractMethodError();
    }

    // not provided by this request type
    @Override
    public final int getType() {
        throw new AbstractMethodError();
    }

    // not provided by this request type
    @Override
    public final void refresh() {
        throw new AbstractMethodError();
    }
}
