// Stand-in for the remote config library's config container under the cache's name: the container of experiments.ExperimentConfig.
package config;

import experiments.ExperimentConfig;

import org.json.JSONObject;

public final class ConfigSnapshot extends ExperimentConfig {
    public ConfigSnapshot(JSONObject configs, JSONObject personalizationMetadata, long fetchTimeMillis) {
        super(configs, personalizationMetadata, fetchTimeMillis);
    }
}
