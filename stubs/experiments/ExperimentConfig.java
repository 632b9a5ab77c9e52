// Stand-in for the remote config library's config container (values and personalization metadata): replacement written from its callers.
package experiments;

import org.json.JSONObject;

public class ExperimentConfig {
    public final JSONObject configs;
    public final JSONObject personalizationMetadata;
    public final long fetchTimeMillis;

    public ExperimentConfig(JSONObject configs, JSONObject personalizationMetadata, long fetchTimeMillis) {
        this.configs = configs;
        this.personalizationMetadata = personalizationMetadata;
        this.fetchTimeMillis = fetchTimeMillis;
    }
}
