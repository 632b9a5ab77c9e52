// Stand-in for the camera library's processing node edge listeners (0: packet, 1: error): replacement written from its callers.
package app.capture;

public final class ProcessingConsumer
{
    public final ProcessingNode node;
    public final int mode;

    public ProcessingConsumer(ProcessingNode node, int mode)
    {
        this.node = node;
        this.mode = mode;
    }
}
