// Stand-in for the unserved video player framework com.kk.taurus.playerbase; not the original.
package com.kk.taurus.playerbase.b;

import java.util.HashMap;
import java.util.Map;

/** Decoder plans by id, and the id of the one video views use. */
public final class b_2 {
    private static final Map<Integer, com.kk.taurus.playerbase.c.b_2> plans = new HashMap<>();
    private static int defaultId;

    public static void a(com.kk.taurus.playerbase.c.b_2 plan) {
        plans.put(plan.id, plan);
    }

    public static void b(int id) {
        defaultId = id;
    }

    /** The default plan, or null when none is registered under its id. */
    public static com.kk.taurus.playerbase.c.b_2 defaultPlan() {
        // Plans start empty here, so this gives null until a() registers one; playerbase registers
        // the Android MediaPlayer plan as the default under id 0 from the start.
        return plans.get(defaultId);
    }
}
