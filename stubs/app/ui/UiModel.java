// Stand-in for the menu model a UiModelCallback is told about: replacement written from its callers.
package app.ui;

public interface UiModel {
}
