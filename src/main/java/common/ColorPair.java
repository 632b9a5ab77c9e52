package common;

/**
 * Kind 6: a finished liveness session ready for upload: the face image (Base64), the core's
 * package and its key, and the transaction id and client key of the service session.
 */
public final class ColorPair {
    public final int kind;
    public String image;
    public byte[] body;
    public String publicKey;
    public String transactionId;
    public String clientKey;

    public ColorPair(int kind) {
        this.kind = kind;
    }
}
