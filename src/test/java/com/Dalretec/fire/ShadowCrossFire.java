/*
 * Replaces two static CrossFire callbacks with recorders, so that each call appends one
 * space-joined line to a static list and tests can compare those lists with List.of.
 */
package com.Dalretec.fire;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

/** Plays the native game: records what CrossFire's native methods hand back to it. */
@Implements(CrossFire.class)
public class ShadowCrossFire extends ShadowActivity {

    /**
     * Both lists are static and outlive a single test, so each test that reads them calls reset()
     * first; entries read like "3 true".
     */
    static final List<String> consumptions = new ArrayList<>();
    static final List<String> skins = new ArrayList<>();

    @Implementation
    protected static void returnConsumption(int dealType, boolean succ) {
        consumptions.add(dealType + " " + succ);
    }

    @Implementation
    protected static void returnBaiYeBao(boolean first, boolean second, boolean third, boolean fourth) {
        skins.add(first + " " + second + " " + third + " " + fourth);
    }

    static void reset() {
        consumptions.clear();
        skins.clear();
    }
}
