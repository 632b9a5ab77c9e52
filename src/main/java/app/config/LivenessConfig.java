package app.config;

import android.os.Parcel;

import types.LivenessType;
import types.ProcessStep;
import types.UploadMode;

/**
 * The liveness screen's configuration: upload mode, attempts, liveness type, location, the steps
 * to skip, a custom result fragment class and the tag sent with the session.
 */
public final class LivenessConfig extends ActivityConfig {
    /**
     * uploadMode and livenessType must not be null, because writeToParcel writes their ordinals.
     */
    public UploadMode uploadMode = UploadMode.SYNCHRONOUS_UPLOAD;
    public int attemptsLimit;
    public LivenessType livenessType = LivenessType.ACTIVE;
    public boolean locationEnabled;
    /**
     * Must not be null: writeToParcel reads its length and each entry's ordinal.
     */
    public ProcessStep[] skipSteps = new ProcessStep[0];
    public Class<?> customFragmentClass;
    public String tag;

    public LivenessConfig() {
    }

    /**
     * Base fields first, then these in the order writeToParcel writes them.
     */
    private LivenessConfig(Parcel in) {
        super(in);
        // Enums travel as ordinals, so reordering UploadMode, LivenessType or ProcessStep changes
        // what is read back.
        uploadMode = UploadMode.values()[in.readInt()];
        attemptsLimit = in.readInt();
        livenessType = LivenessType.values()[in.readInt()];
        locationEnabled = in.readInt() != 0;
        int[] steps = in.createIntArray();
        // writeToParcel always writes an array, possibly empty, so steps is not null here.
        skipSteps = new ProcessStep[steps.length];
        for (int i = 0; i < steps.length; i++) {
            skipSteps[i] = ProcessStep.values()[steps[i]];
        }
        // An unknown class name gives null.
        customFragmentClass = readClass(in);
        tag = in.readString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(uploadMode.ordinal());
        out.writeInt(attemptsLimit);
        out.writeInt(livenessType.ordinal());
        out.writeInt(locationEnabled ? 1 : 0);
        int[] steps = new int[skipSteps.length];
        for (int i = 0; i < steps.length; i++) {
            steps[i] = skipSteps[i].ordinal();
        }
        out.writeIntArray(steps);
        out.writeString(customFragmentClass == null ? null : customFragmentClass.getName());
        out.writeString(tag);
    }

    public static final Creator<LivenessConfig> CREATOR = new Creator<LivenessConfig>() {
        @Override
        public LivenessConfig createFromParcel(Parcel in) {
            return new LivenessConfig(in);
        }

        @Override
        public LivenessConfig[] newArray(int size) {
            return new LivenessConfig[size];
        }
    };
}
