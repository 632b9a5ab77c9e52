package app.facesdk.bridge;

/**
 * Holds the ChannelOwner used for configuration.
 */
public final class ConfigHolder {

  public final ChannelOwner config;

  public ConfigHolder(ChannelOwner config) {
    this.config = config;
  }
}
