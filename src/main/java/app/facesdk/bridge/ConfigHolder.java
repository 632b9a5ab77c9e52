/*
 * Holds a final reference to one ChannelOwner and nothing else.
 */
package app.facesdk.bridge;

public final class ConfigHolder {

  public final ChannelOwner owner;

  public ConfigHolder(ChannelOwner owner) {
    this.owner = owner;
  }
}
