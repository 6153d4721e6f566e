// Stand-in for the skin server client's channel list (com.mfplay.aksdk.QDLIST): the channel the
// code names.
package com.mfplay.aksdk;

public enum QDLIST {
    W4399
}
