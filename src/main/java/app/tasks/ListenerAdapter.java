/*
 * Forwards each analysis frame unprocessed, wrapped with this adapter in a PostedTask of kind 0,
 * to the owner's dispatcher.
 */
package app.tasks;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

public final class ListenerAdapter implements ImageAnalysis.Analyzer {
    public final ListenerHost owner;

    public ListenerAdapter(ListenerHost owner) {
        this.owner = owner;
    }

    @Override
    public final void analyze(ImageProxy update) {
        this.owner.dispatcher.post(new PostedTask(this, 0, update));
    }
}
