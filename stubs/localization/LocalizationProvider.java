// Stand-in for the Flutter engine's LocalizationChannel.LocalizationMessageHandler.
package localization;

public interface LocalizationProvider {
    String lookupString(String key, String locale);
}
