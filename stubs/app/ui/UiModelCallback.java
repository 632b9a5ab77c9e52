// Stand-in for the appcompat menu presenter callback (open/close of a menu model): replacement written from its callers.
package app.ui;

public interface UiModelCallback {

    boolean onOpen(UiModel model);

    void onClose(UiModel model, boolean all);
}
