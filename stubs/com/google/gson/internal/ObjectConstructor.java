// Stand-in for a merged library's object constructor under the optimiser's name (T builds a new instance): replacement written from its callers.
package com.google.protobuf;

public interface Q_2 {

    Object T();
}
