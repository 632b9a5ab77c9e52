/*
 * A single Comparator that switches on the type fixed at construction to order many unrelated
 * kinds of value. These include byte arrays, camera config options, indexed values, Longs in
 * reverse, query specs, records, barcode labels, sizes and plain Comparables. Each case casts both
 * arguments to the type it expects, so passing the wrong kind throws ClassCastException. Several
 * cases chain keys, falling through to a secondary field only when the primary one ties.
 */
package app.fonts;

import android.util.Size;

import kotlin.comparisons.ComparisonsKt;

import app.index.IndexedValue;

import app.items.IndexedItem;

import app.query.LabelKeys;
import app.query.QuerySpec;
import app.query.RankedValue;
import app.query.ScannedBarcodeLabel;
import app.query.SortOrder;

import app.records.KeyedRecord;

import java.util.Comparator;
import java.util.Iterator;

/** Comparator whose ordering rule is chosen by {@link #type}. */
public final class MultiComparator implements Comparator {

	public final int type;

	public MultiComparator(int type) {
		this.type = type;
	}

    @Override
    public final int compare(Object o1, Object o2) {
	    byte[] left;
	    int i;
	    switch (type) {
		    case 0:
			    // Shorter arrays first, then element by element.
			    left = (byte[]) o1;
			    byte[] right = (byte[]) o2;
			    int length = left.length;
			    int length2 = right.length;
			    if (length != length2) {
				    return length - length2;
			    }
			    for (i = 0; i < left.length; ++i) {
				    byte leftByte = left[i];
				    byte rightByte = right[i];
				    if (leftByte != rightByte) {
					    // Bytes compare as signed values, so 0x80 (-128) sorts before 0x01.
					    return leftByte - rightByte;
				    }
			    }
			    return 0;
		    case 1:
			    androidx.camera.core.impl.ConfigOption first = (androidx.camera.core.impl.ConfigOption) o1;
			    androidx.camera.core.impl.ConfigOption second = (androidx.camera.core.impl.ConfigOption) o2;
			    return first.id.compareTo(second.id);
		    case 2:
			    // Case 2 orders by value and breaks ties by index; case 3 swaps that priority,
			    // ordering by index first.
			    if ((i = ((IndexedValue) o1).value.compareTo(((IndexedValue) o2).value)) != 0) {
				    return i;
			    }
			    return ComparisonsKt.compareValues(((IndexedValue) o1).index, ((IndexedValue) o2).index);
		    case 3:
			    if ((i = ComparisonsKt.compareValues(((IndexedValue) o1).index, ((IndexedValue) o2).index)) != 0) {
				    return i;
			    }
			    return ((IndexedValue) o1).value.compareTo(((IndexedValue) o2).value);
		    case 4:
			    // The arguments are swapped, which gives descending order, so 5 sorts before 3.
			    return ((Long) o2).compareTo((Long) o1);
		    case 5:
			    // Earliest read time comes first, and equal read times fall back to key order.
			    i = Long.compare(((QuerySpec) o1).readTime.value, ((QuerySpec) o2).readTime.value);
			    if (i == 0) return ((QuerySpec) o1).key.compareTo(((QuerySpec) o2).key);
			    return i;
		    case 6:
			    IndexedItem item1 = (IndexedItem) o1;
			    IndexedItem item2 = (IndexedItem) o2;
			    return ComparisonsKt.compareValues(item1.index, item2.index);
		    case 7:
			    return ((RankedValue) o1).compareTo((RankedValue) o2);
		    case 8:
			    QuerySpec leftQuery = (QuerySpec) o1;
			    QuerySpec rightQuery = (QuerySpec) o2;
			    int keyOrder = leftQuery.key.compareTo(rightQuery.key);
			    if (keyOrder != 0) {
				    return keyOrder;
			    }
			    // The two orderBy lists are walked in step, comparing field and then direction,
			    // and the walk stops at the first difference.
			    Iterator leftOrderBys = leftQuery.orderBys.iterator();
			    Iterator rightOrderBys = rightQuery.orderBys.iterator();
			    int order;
			    do {
				    if (!leftOrderBys.hasNext() || !rightOrderBys.hasNext()) {
					    // If one list runs out first, the shorter list sorts first, because
					    // Boolean.compare(false, true) is negative. For example, [a] comes before
					    // [a, b] when the first entries tie.
					    return Boolean.compare(leftOrderBys.hasNext(), rightOrderBys.hasNext());
				    }
				    SortOrder leftOrderBy = (SortOrder) leftOrderBys.next();
				    SortOrder rightOrderBy = (SortOrder) rightOrderBys.next();
				    int comparison = leftOrderBy.field.compareTo(rightOrderBy.field);
				    order = comparison == 0 ? leftOrderBy.direction.compareTo(rightOrderBy.direction) : comparison;
			    } while (order == 0);
			    return order;
		    case 9:
			    ScannedBarcodeLabel scannedBarcodeLabel1 = (ScannedBarcodeLabel) o1;
			    ScannedBarcodeLabel scannedBarcodeLabel2 = (ScannedBarcodeLabel) o2;
			    return LabelKeys.keyOf(scannedBarcodeLabel1).compareTo(LabelKeys.keyOf(scannedBarcodeLabel2));
		    case 10:
			    return ((KeyedRecord) o1).key.compareTo(((KeyedRecord) o2).key);
		    case 11:
			    // Compare by pixel area.
			    Size size1 = (Size) o1;
			    Size size2 = (Size) o2;
			    // Areas are multiplied as long so that 65536×65536 cannot overflow int, and signum
			    // keeps the result in -1..1. Example: 4×3=12 against 2×5=10 gives 1.
			    return Long.signum((((long) size1.getWidth()) * ((long) size1.getHeight())) - (((long) size2.getWidth()) * ((long) size2.getHeight())));
		    case 12:
			    // Case 12 and any unlisted type both use natural ordering.
			    return ((Comparable) o1).compareTo((Comparable<Object>) o2);
		    default:
			    return ((Comparable) o1).compareTo((Comparable<Object>) o2);
	    }
    }


}
