package app.config;

import android.os.Parcel;
import android.os.Parcelable;

import app.camera.OrientationMode;

/**
 * What a camera screen is started with: allowed orientations, the camera, which controls show and
 * the class of a custom UI. Sent to the screen as the "configuration" extra.
 */
public class ActivityConfig implements Parcelable {
    public OrientationMode[] orientations;
    public int initialCameraId = -1;
    public boolean showToolbar = true;
    public boolean showLightButton = true;
    public boolean showBackButton = true;
    public boolean showSwitchCameraButton = true;
    public Class<?> uiClass;

    public ActivityConfig() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Subclasses read their own
     * fields after this.
     */
    protected ActivityConfig(Parcel in) {
        int[] modes = in.createIntArray();
        // Null orientations were written as a null array and stay null.
        if (modes != null) {
            orientations = new OrientationMode[modes.length];
            for (int i = 0; i < modes.length; i++) {
                // Orientations travel as ordinals, so reordering OrientationMode changes what is
                // read back.
                orientations[i] = OrientationMode.values()[modes[i]];
            }
        }
        initialCameraId = in.readInt();
        showToolbar = in.readInt() != 0;
        showLightButton = in.readInt() != 0;
        showBackButton = in.readInt() != 0;
        showSwitchCameraButton = in.readInt() != 0;
        // An unknown class name reads back as null instead of failing.
        uiClass = readClass(in);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int[] modes = null;
        if (orientations != null) {
            modes = new int[orientations.length];
            for (int i = 0; i < modes.length; i++) {
                modes[i] = orientations[i].ordinal();
            }
        }
        // A null array is written as length -1, which createIntArray reads back as null.
        out.writeIntArray(modes);
        out.writeInt(initialCameraId);
        out.writeInt(showToolbar ? 1 : 0);
        out.writeInt(showLightButton ? 1 : 0);
        out.writeInt(showBackButton ? 1 : 0);
        out.writeInt(showSwitchCameraButton ? 1 : 0);
        // The UI class travels by name and is loaded again with Class.forName on read.
        out.writeString(uiClass == null ? null : uiClass.getName());
    }

    /**
     * Shared with subclasses for their own class fields.
     */
    protected static Class<?> readClass(Parcel in) {
        String name = in.readString();
        try {
            return name == null ? null : Class.forName(name);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ActivityConfig> CREATOR = new Creator<ActivityConfig>() {
        @Override
        public ActivityConfig createFromParcel(Parcel in) {
            return new ActivityConfig(in);
        }

        @Override
        public ActivityConfig[] newArray(int size) {
            return new ActivityConfig[size];
        }
    };
}
