// Stand-in for the skin server and its client (com.mfplay.aksdk.HttpHelpers), which can't be had:
// it answers at once with the skin that the Java system property aksdk.skin names, 0 (the
// original skin) when it is unset.
package com.mfplay.aksdk;

public class HttpHelpers {

    public static void call(String game, QDLIST channel, HttpCallSkin callback) {
        callback.GetSkin(Integer.getInteger("aksdk.skin", 0));
    }
}
