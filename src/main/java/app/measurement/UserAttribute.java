/*
 * A parcelable record of a named user attribute with a timestamp, an origin and a value held in
 * typed fields for long, double or string. The value-taking constructors choose the field from the
 * value's runtime type. writeToParcel writes numbered fields and leaves out the numeric ones when
 * they are null.
 */
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

import app.safeparcel.ParcelWriter;

import com.google.android.gms.common.internal.Preconditions;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class UserAttribute extends AbstractSafeParcelable {
   public static final Parcelable.Creator<UserAttribute> CREATOR = new ParcelCreator(5);
   public final int type;
   public final String name;
   public final long timestamp;
   public final Long longValue;
   public final Double doubleValue;
   public final String stringValue;
   public final String origin;

   /**
    * Returns the first non-null of the long, double and string fields, in that order, or null when
    * all three are null.
    */
   public final Object getValue() {
      if (longValue != null) {
         return longValue;
      } else {
         if (doubleValue != null) {
            return doubleValue;
         } else {
            return stringValue != null ? stringValue : null;
         }
      }
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // Fields 1, 2, 3, 6 and 7 are always written, the strings through the helper. Fields 4 and 8
      // are written only when their value is set, and field number 5 is never written.
      int header = ParcelWriter.beginHeader(parcel, 20293);
      ParcelWriter.writeFieldHeader(parcel, 1, 4);
      parcel.writeInt(this.type);
      ParcelWriter.writeString(parcel, 2, this.name);
      ParcelWriter.writeFieldHeader(parcel, 3, 8);
      parcel.writeLong(this.timestamp);
      if (longValue != null) {
         ParcelWriter.writeFieldHeader(parcel, 4, 8);
         parcel.writeLong(longValue);
      }

      ParcelWriter.writeString(parcel, 6, this.stringValue);
      ParcelWriter.writeString(parcel, 7, this.origin);
      if (doubleValue != null) {
         ParcelWriter.writeFieldHeader(parcel, 8, 8);
         parcel.writeDouble(doubleValue);
      }

      ParcelWriter.endHeader(parcel, header);
   }

   /**
    * name must not be null. value must be a Long, String, Double or null; any other type,
    * including Integer and Float, throws IllegalArgumentException. type is always 2.
    */
   public UserAttribute(long timestamp, Object value, String name, String origin) {
      Preconditions.checkNotNull(name);
      this.type = 2;
      this.name = name;
      this.timestamp = timestamp;
      this.origin = origin;
      if (value == null) {
         this.longValue = null;
         this.doubleValue = null;
         this.stringValue = null;
      } else if (value instanceof Long) {
         this.longValue = (Long)value;
         this.doubleValue = null;
         this.stringValue = null;
      } else if (value instanceof String) {
         this.longValue = null;
         this.doubleValue = null;
         this.stringValue = (String)value;
      } else if (value instanceof Double) {
         this.longValue = null;
         this.doubleValue = (Double)value;
         this.stringValue = null;
      } else {
         throw new IllegalArgumentException("User attribute given of un-supported type");
      }
   }

   public UserAttribute(int type, String name, long timestamp, Long longValue, Float floatValue, String stringValue, String origin, Double doubleValue) {
      this.type = type;
      this.name = name;
      this.timestamp = timestamp;
      this.longValue = longValue;
      // For type 1 the double field comes from floatValue widened to double, and the doubleValue
      // argument is ignored; every other type uses doubleValue as given.
      if (type == 1) {
         Double converted;
         if (floatValue != null) {
            converted = Double.valueOf((double)floatValue);
         } else {
            converted = null;
         }

         this.doubleValue = converted;
      } else {
         this.doubleValue = doubleValue;
      }

      this.stringValue = stringValue;
      this.origin = origin;
   }

   /**
    * Copies the event's timestamp, value, name and origin through the checked constructor, so its
    * null and type rules apply.
    */
   public UserAttribute(UserAttributeEvent event) {
      this(event.timestamp, event.value, event.name, event.origin);
   }
}
