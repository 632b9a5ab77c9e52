// Stand-in for the maps SDK's renderer choice.
package app.mapsdk;

public enum Renderer {
    LATEST, LEGACY
}
