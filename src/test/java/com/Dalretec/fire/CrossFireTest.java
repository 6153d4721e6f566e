/*
 * Launches CrossFire under Robolectric and checks what the host expects of it: the game view as
 * content, the static activity handle, back-key handling, process exit on exitGame, and the
 * analytics calls that lifecycle and stage methods make. Those calls are read back from the log
 * lines tagged UMGameAgent, one line per call.
 */
package com.Dalretec.fire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Process;
import android.view.KeyEvent;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

/** Launches the game as its Android host does: CmgameApplication, then CrossFire. */
@RunWith(RobolectricTestRunner.class)
public class CrossFireTest {

    @Test
    public void startShowsTheGameView() {
        // Robolectric builds the application before any test runs, so this checks that the
        // manifest's application class is CmgameApplication.
        assertTrue(RuntimeEnvironment.getApplication() instanceof CmgameApplication);
        CrossFire activity = Robolectric.buildActivity(CrossFire.class).setup().get();
        // The static handle must already point at this activity once setup() returns.
        assertSame(activity, CrossFire.rtnActivity());
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Child 0 of android.R.id.content is the view that the engine activity's onCreate passes
        // to setContentView, so onCreateGLSurfaceView must hand back a LuaGLSurfaceView.
        assertTrue(content.getChildAt(0) instanceof LuaGLSurfaceView);
    }

    @Test
    public void backKeyIsConsumedOthersAreNot() {
        CrossFire activity = Robolectric.buildActivity(CrossFire.class).setup().get();
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
    }

    @Test
    public void exitGameKillsTheProcess() {
        Robolectric.buildActivity(CrossFire.class).setup().get().exitGame();
        // ShadowProcess records the kill instead of ending the JVM, so the test can check that
        // exitGame killed its own pid.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void sessionStagesAndCancelledBuysReachAnalytics() {
        ActivityController<CrossFire> controller = Robolectric.buildActivity(CrossFire.class).setup();
        // setup() already ran create, start and resume, so the expected log starts with init and
        // onResume, then onPause, before any stage call.
        controller.pause();
        CrossFire activity = controller.get();
        activity.beginStage(3);
        activity.successStage(3);
        activity.cancelStage(3);
        activity.cancelBuy(6);
        List<String> logged = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UMGameAgent")) {
            logged.add(item.msg);
        }
        // The list must match call for call and in order; cancelBuy(6) is expected to log the
        // event cancelShop4.
        assertEquals(List.of("init", "onResume", "onPause", "startLevel 3", "finishLevel 3",
                "failLevel 3", "onEvent cancelShop4"), logged);
    }
}
