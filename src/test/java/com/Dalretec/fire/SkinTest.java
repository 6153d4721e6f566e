/*
 * Opens the SDK with the skin answer chosen by the aksdk.skin system property and checks which
 * four flags reach returnBaiYeBao.
 */
package com.Dalretec.fire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowCrossFire.class)
public class SkinTest {

    @Before
    public void clearFlags() {
        ShadowCrossFire.reset();
    }

    @After
    public void clearSkin() {
        // The property is JVM-wide, so it is cleared to let later tests get the default skin 0.
        System.clearProperty("aksdk.skin");
    }

    private void openSdkWithSkin(String skin) {
        System.setProperty("aksdk.skin", skin);
        Robolectric.buildActivity(CrossFire.class).setup().get().openSdk();
        // The flags are expected only after the main looper runs, so it is idled before skins is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void skinTwoSetsItsFlags() {
        openSdkWithSkin("2");
        assertEquals(List.of("true true false false"), ShadowCrossFire.skins);
    }

    @Test
    public void skinOutsideZeroToThreeChangesNothing() {
        openSdkWithSkin("7");
        // Skin 7 is outside 0 to 3, so returnBaiYeBao is expected not to be called at all.
        assertTrue(ShadowCrossFire.skins.isEmpty());
    }
}
