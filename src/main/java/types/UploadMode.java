package types;

/**
 * Whether and how the liveness package is uploaded.
 */
public enum UploadMode {
    NOT_UPLOAD,
    SYNCHRONOUS_UPLOAD
}
