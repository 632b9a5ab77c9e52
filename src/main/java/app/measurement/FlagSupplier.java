/*
 * Maps an index from 0 to 29 to one stored value, read fresh on each getValue call. Each branch
 * first reads FlagSet.flags and calls get() on one static reference, discarding the result, then
 * reads the real value and returns it as a Long, Integer, Boolean, Double or String. The thirty
 * shared constants give one ready instance per index. Indices 29 and above, and negative ones, all
 * take the default branch.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.U4_2;
import com.google.android.gms.internal.measurement.W4_2;
import com.google.android.gms.internal.measurement.q4_2;
import com.google.android.gms.internal.measurement.s4_2;
import com.google.android.gms.internal.measurement.t3_2;
import com.google.android.gms.internal.measurement.u3_2;
import com.google.android.gms.internal.measurement.v3_2;
import com.google.android.gms.internal.measurement.w3_2;

import java.util.List;

public final class FlagSupplier implements ValueSupplier {
   /**
    * One shared instance per index; the number in each constant's name equals the index it passes
    * to the constructor.
    */
   public static final FlagSupplier FLAG_0 = new FlagSupplier(0);
   public static final FlagSupplier FLAG_1 = new FlagSupplier(1);
   public static final FlagSupplier FLAG_2 = new FlagSupplier(2);
   public static final FlagSupplier FLAG_3 = new FlagSupplier(3);
   public static final FlagSupplier FLAG_4 = new FlagSupplier(4);
   public static final FlagSupplier FLAG_5 = new FlagSupplier(5);
   public static final FlagSupplier FLAG_6 = new FlagSupplier(6);
   public static final FlagSupplier FLAG_7 = new FlagSupplier(7);
   public static final FlagSupplier FLAG_8 = new FlagSupplier(8);
   public static final FlagSupplier FLAG_9 = new FlagSupplier(9);
   public static final FlagSupplier FLAG_10 = new FlagSupplier(10);
   public static final FlagSupplier FLAG_11 = new FlagSupplier(11);
   public static final FlagSupplier FLAG_12 = new FlagSupplier(12);
   public static final FlagSupplier FLAG_13 = new FlagSupplier(13);
   public static final FlagSupplier FLAG_14 = new FlagSupplier(14);
   public static final FlagSupplier FLAG_15 = new FlagSupplier(15);
   public static final FlagSupplier FLAG_16 = new FlagSupplier(16);
   public static final FlagSupplier FLAG_17 = new FlagSupplier(17);
   public static final FlagSupplier FLAG_18 = new FlagSupplier(18);
   public static final FlagSupplier FLAG_19 = new FlagSupplier(19);
   public static final FlagSupplier FLAG_20 = new FlagSupplier(20);
   public static final FlagSupplier FLAG_21 = new FlagSupplier(21);
   public static final FlagSupplier FLAG_22 = new FlagSupplier(22);
   public static final FlagSupplier FLAG_23 = new FlagSupplier(23);
   public static final FlagSupplier FLAG_24 = new FlagSupplier(24);
   public static final FlagSupplier FLAG_25 = new FlagSupplier(25);
   public static final FlagSupplier FLAG_26 = new FlagSupplier(26);
   public static final FlagSupplier FLAG_27 = new FlagSupplier(27);
   public static final FlagSupplier FLAG_28 = new FlagSupplier(28);
   public static final FlagSupplier FLAG_29 = new FlagSupplier(29);
   /**
    * Chooses the branch in getValue; values outside 0 to 28 all fall to the default.
    */
   public final int index;

   public FlagSupplier(int index) {
      this.index = index;
   }

   @Override
   public final Object getValue() {
      switch (this.index) {
         // Reading the static FlagSet.flags field forces FlagSet's class initialization before any
         // value is read.
         case 0: {
            List flags = FlagSet.flags;
            t3_2.b.get();
            Long value = (Long)v3_2.y.get();
            // getClass() is used only as a null check: a null value throws NullPointerException,
            // so these Long branches never return null.
            value.getClass();
            return value;
         }
         case 1: {
            List flags = FlagSet.flags;
            t3_2.b.get();
            Long value = (Long)v3_2.T.get();
            value.getClass();
            return value;
         }
         case 2: {
            List flags = FlagSet.flags;
            t3_2.b.get();
            Long value = (Long)v3_2.G.get();
            value.getClass();
            return value;
         }
         case 3: {
            List flags = FlagSet.flags;
            t3_2.b.get();
            // Integer branches narrow the Long by casting, which keeps only the low 32 bits. For
            // example, 4294967297 becomes 1 and 2147483648 becomes -2147483648, and a null Long
            // throws when it is unboxed.
            return (int)((Long)v3_2.S.get()).longValue();
         }
         case 4: {
            List flags = FlagSet.flags;
            // Boolean branches follow the same pattern as the Long ones, with getClass() as the
            // null check.
            U4_2.b.get();
            Boolean value = (Boolean)W4_2.b.get();
            value.getClass();
            return value;
         }
         case 5: {
            List flags = FlagSet.flags;
            t3_2.b.get();
            Long value = (Long)v3_2.s.get();
            value.getClass();
            return value;
         }
         case 6: {
            List flags = FlagSet.flags;
            t3_2.b.get();
            Long value = (Long)v3_2.P.get();
            value.getClass();
            return value;
         }
         case 7: {
            List flags = FlagSet.flags;
            t3_2.b.get();
            return (int)((Long)v3_2.n.get()).longValue();
         }
         case 8: {
            List flags = FlagSet.flags;
            t3_2.b.get();
            return (int)((Long)v3_2.i.get()).longValue();
         }
         case 9: {
            List flags = FlagSet.flags;
            q4_2.b.get();
            Boolean value = (Boolean)s4_2.a.get();
            value.getClass();
            return value;
         }
         case 10: {
            List flags = FlagSet.flags;
            t3_2.b.get();
            Long value = (Long)v3_2.w.get();
            value.getClass();
            return value;
         }
         case 11: {
            List flags = FlagSet.flags;
            q4_2.b.get();
            Long value = (Long)s4_2.d.get();
            value.getClass();
            return value;
         }
         case 12: {
            List flags = FlagSet.flags;
            q4_2.b.get();
            // String branches have no null check, so they can return null.
            return (String)s4_2.e.get();
         }
         case 13: {
            List flags = FlagSet.flags;
            u3_2.b.get();
            Boolean value = (Boolean)w3_2.b.get();
            value.getClass();
            return value;
         }
         case 14: {
            List flags = FlagSet.flags;
            q4_2.b.get();
            return (int)((Long)s4_2.c.get()).longValue();
         }
         case 15: {
            List flags = FlagSet.flags;
            t3_2.b.get();
            return (int)((Long)v3_2.m.get()).longValue();
         }
         case 16: {
            List flags = FlagSet.flags;
            q4_2.b.get();
            // The only Double branch; like the other boxed branches, it rejects null through
            // getClass().
            Double value = (Double)s4_2.b.get();
            value.getClass();
            return value;
         }
         case 17: {
            List flags = FlagSet.flags;
            t3_2.b.get();
            Long value = (Long)v3_2.d.get();
            value.getClass();
            return value;
         }
         case 18: {
            List flags = FlagSet.flags;
            t3_2.b.get();
            return (int)((Long)v3_2.o.get()).longValue();
         }
         case 19: {
            List flags = FlagSet.flags;
            t3_2.b.get();
            return (int)((Long)v3_2.c.get()).longValue();
         }
         case 20: {
            List flags = FlagSet.flags;
            t3_2.b.get();
            return (int)((Long)v3_2.k.get()).longValue();
         }
         case 21: {
            List flags = FlagSet.flags;
            t3_2.b.get();
            Long value = (Long)v3_2.E.get();
            value.getClass();
            return value;
         }
         case 22: {
            List flags = FlagSet.flags;
            t3_2.b.get();
            Long value = (Long)v3_2.D.get();
            value.getClass();
            return value;
         }
         case 23: {
            List flags = FlagSet.flags;
            t3_2.b.get();
            return (int)((Long)v3_2.j.get()).longValue();
         }
         case 24: {
            List flags = FlagSet.flags;
            t3_2.b.get();
            return (int)((Long)v3_2.p.get()).longValue();
         }
         case 25: {
            List flags = FlagSet.flags;
            t3_2.b.get();
            return (String)v3_2.C.get();
         }
         case 26: {
            List flags = FlagSet.flags;
            u3_2.b.get();
            Boolean value = (Boolean)w3_2.a.get();
            value.getClass();
            return value;
         }
         case 27: {
            List flags = FlagSet.flags;
            t3_2.b.get();
            return (String)v3_2.A.get();
         }
         case 28: {
            List flags = FlagSet.flags;
            t3_2.b.get();
            return (String)v3_2.z.get();
         }
         // Index 29, and any index outside 0 to 28, returns this String value.
         default: {
            List flags = FlagSet.flags;
            t3_2.b.get();
            return (String)v3_2.f.get();
         }
      }
   }
}
