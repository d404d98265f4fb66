/*
 * Checks AppLogger through Robolectric's ShadowLog: the priority and tag each entry point logs
 * with, the split of long messages into 4000-character pieces, and JsonLogger's boxed output.
 */
package com.priraren.common.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import start.HostTest;

public class AppLoggerTest extends HostTest {
    private static List<String> logs() {
        // the app's own start-up work logs too: keep this test's lines
        List<String> out = ShadowLog.getLogs().stream().filter(l -> l.tag.length() == 1 || l.msg.contains("@"))
                .map(l -> l.type + " " + l.tag + " " + l.msg)
                .collect(Collectors.toList());
        // Cleared, so each call returns only lines logged since the last one.
        ShadowLog.clear();
        return out;
    }

    @Test
    public void eachLevelPrintsThroughLongLogWriter() {
        AppLogger.verbose("@v");
        AppLogger.debug("@d");
        AppLogger.info("@i");
        LongLogWriter.printLong(4, "T", "w");
        AppLogger.e("@e");
        LongLogWriter.printLong(6, "T", "f");
        AppLogger.log((Object) "@7");
        AppLogger.log("T", new Object[]{"a", 1});
        AppLogger.trace("@t");
        List<String> logs = logs();
        // A printLong level n comes out as Android priority n+1: verbose 1 is 2, error 5 is 6, and
        // both log forms use debug, 3.
        assertEquals(List.of("2 PrirarenHealth @v", "3 PrirarenHealth @d", "4 PrirarenHealth @i", "5 T w",
                "6 PrirarenHealth @e", "7 T f", "3 PrirarenHealth @7", "3 T a 1"), logs.subList(0, 8));
        // trace puts the caller's class, method and file:line before the message, so the ninth
        // line names this test and ends ") @t".
        assertTrue(logs.get(8), logs.get(8).matches("3 PrirarenHealth .*AppLoggerTest.*\\) @t"));
    }

    @Test
    public void longMessagesGoOutIn4000CharacterPieces() {
        // Each case is a message length followed by the expected piece lengths: 8001 characters
        // give 4000, 4000 and 1.
        int[][] cases = {{4000, 4000}, {8000, 4000, 4000}, {8001, 4000, 4000, 1}};
        for (int[] c : cases) {
            AppLogger.log("T", new Object[]{"@".repeat(c[0])});
            List<String> logs = logs();
            // One log line per piece, so the count is the case's length minus one.
            assertEquals(c.length - 1, logs.size());
            for (int i = 1; i < c.length; i++) {
                assertEquals("3 T " + "@".repeat(c[i]), logs.get(i - 1));
            }
        }
    }

    @Test
    public void jsonIsIndentedInsideTheBorderOtherTextAsItIs() {
        JsonLogger.printJson("J", "{\"a\":1}", "head");
        JsonLogger.printJson("J", "[\"b\"]", "h");
        JsonLogger.printJson("J", "plain", "h");
        JsonLogger.printJson("J", "{broken", "h");
        // The borders are the corner plus 60 of the line character, at debug priority.
        String top = "3 J \u2554" + "\u2550".repeat(60), bottom = "3 J \u255a" + "\u2550".repeat(60);
        // Valid JSON, object or array, is indented four spaces per level; plain and broken JSON go
        // out as given; every line inside the box starts with the side character.
        assertEquals(List.of(top, "3 J \u2551 head", "3 J \u2551 {", "3 J \u2551     \"a\": 1", "3 J \u2551 }", bottom,
                top, "3 J \u2551 h", "3 J \u2551 [", "3 J \u2551     \"b\"", "3 J \u2551 ]", bottom,
                top, "3 J \u2551 h", "3 J \u2551 plain", bottom,
                top, "3 J \u2551 h", "3 J \u2551 {broken", bottom), logs());
    }
}
