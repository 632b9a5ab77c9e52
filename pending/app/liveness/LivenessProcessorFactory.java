package app.liveness;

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
}
