// Stand-in for the skin server client's callback (com.mfplay.aksdk.HttpCallSkin).
package com.mfplay.aksdk;

public interface HttpCallSkin {
    void GetSkin(int skin);
}
