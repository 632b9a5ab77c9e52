// Stand-in for the remote config library's personalization listener owner: replacement written from its callers.
package remoteconfig;

import personalization.Personalization;

public final class ExperimentAssigner {
    public final Personalization personalization;

    public ExperimentAssigner(Personalization personalization) {
        this.personalization = personalization;
    }
}
