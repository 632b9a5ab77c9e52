// Stand-in for a merged library's object constructor (Gson's ObjectConstructor; construct builds a new instance): replacement written from its callers.
package com.google.gson.internal;

public interface ObjectConstructor {

    Object construct();
}
