package common;

/**
 * Kind 6: a finished liveness session ready for upload: the face image (Base64), the core's
 * package and the key the core gave it (sent as the client key), and the transaction id and tag
 * of the service session.
 */
public final class ColorPair {
    /**
     * Only kind is fixed at construction; the other fields are filled in afterwards.
     */
    public final int kind;
    public String image;
    public byte[] body;
    public String clientKey;
    public String transactionId;
    public String tag;

    public ColorPair(int kind) {
        this.kind = kind;
    }
}
