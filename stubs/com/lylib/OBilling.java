// Stand-in for the com.lylib billing SDK (OBilling), a billing service that is not rebuilt here:
// both calls do nothing.
package com.lylib;

import android.content.Context;

public class OBilling {

    public static void init(Context context) {
    }

    public static void startBilling(Context context) {
    }
}
