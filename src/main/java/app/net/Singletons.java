/*
 * Creates one shared request sender and one shared helper when the class first loads.
 */
package app.net;

import app.common.CommonHelper;

public final class Singletons {

    public final static RequestSender requestSender;
    public final static CommonHelper helper;

    static {
        requestSender = new RequestSender();
        helper = new CommonHelper();
    }
}
