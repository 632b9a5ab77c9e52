// Stand-in for the mode enum of the library whose snapshot ValueHolder kind 8 builds.
package app.config;

public enum Mode {
    DEFAULT
}
