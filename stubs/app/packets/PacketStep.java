// Stand-in for the camera library's merged processing step (kind 3: ProcessingInput2Packet): replacement written from its callers.
package app.packets;

public final class PacketStep
{
    public final int kind;

    public PacketStep(int kind)
    {
        this.kind = kind;
    }
}
