// Stand-in for China Mobile's game billing SDK (cn.cmgame.billing.api.GameInterface), a billing
// service that is not rebuilt here. It answers every bill at once, unpaid (2), unless a test's own
// call to setPayResult set another answer; it never charges anything.
package cn.cmgame.billing.api;

import android.app.Activity;

public class GameInterface {

    public interface IPayCallback {
        void onResult(int resultCode, String billingIndex, Object obj);
    }

    public interface GameExitCallback {
        void onConfirmExit();

        void onCancelExit();
    }

    private static int payResultCode = 2;
    private static Object payResultObj = null;

    /** For tests only: the answer that the next bills get. */
    public static void setPayResult(int resultCode, Object obj) {
        payResultCode = resultCode;
        payResultObj = obj;
    }

    public static void initializeApp(Activity activity) {
    }

    public static void doBilling(Activity activity, boolean useSms, boolean repeated,
            String billingIndex, String cpParam, IPayCallback callback) {
        callback.onResult(payResultCode, billingIndex, payResultObj);
    }

    public static void exit(Activity activity, GameExitCallback callback) {
        callback.onCancelExit();
    }
}
