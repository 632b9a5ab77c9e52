// Stand-in for the document database client's list of aggregate fields: replacement written from its callers.
package com.google.firebase.firestore;

import java.util.ArrayList;

public final class AggregateFieldList extends ArrayList<AggregateField> {
}
