package app.config;

import android.os.Parcel;

/**
 * The face capture screen's configuration: its timeouts in seconds, or null for the core's own.
 */
public final class CaptureConfig extends ActivityConfig {
    /**
     * Null leaves the core's own timeout in place.
     */
    public Float holdStillTimeoutSec;
    public Float normalTimeoutSec;

    public CaptureConfig() {
    }

    /**
     * Base fields first, then the two timeouts, matching writeToParcel.
     */
    private CaptureConfig(Parcel in) {
        super(in);
        // readValue keeps null apart from a number, which readFloat could not.
        holdStillTimeoutSec = (Float) in.readValue(Float.class.getClassLoader());
        normalTimeoutSec = (Float) in.readValue(Float.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeValue(holdStillTimeoutSec);
        out.writeValue(normalTimeoutSec);
    }

    public static final Creator<CaptureConfig> CREATOR = new Creator<CaptureConfig>() {
        @Override
        public CaptureConfig createFromParcel(Parcel in) {
            return new CaptureConfig(in);
        }

        @Override
        public CaptureConfig[] newArray(int size) {
            return new CaptureConfig[size];
        }
    };
}
