// Stand-in for the Flutter engine's text-input target type, under the optimiser's name.
package io.flutter.plugin.editing;

public enum h_2 {
    NO_TARGET, FRAMEWORK_CLIENT, VIRTUAL_DISPLAY_PLATFORM_VIEW, PHYSICAL_DISPLAY_PLATFORM_VIEW
}
