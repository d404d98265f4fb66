/*
 * Plays ids whose address comes from the parser script and records which media source reaches the
 * player. The script used is either the one downloaded at start or, after that file is removed and
 * the engine restarted, the bundled one. A script failure must show the error cover and play
 * nothing.
 */
package com.priraren.health.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.priraren.common.util.SystemUtils;
import com.priraren.health.base.util.PreferenceStore;
import com.priraren.health.engine.EngineLoader;
import com.priraren.tv.health.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import start.HostTest;

/** Videos without a direct address, resolved by the parser script: downloaded at app start, or the bundled one. */
public class PageOnlyVideoTest extends HostTest {
    private static final String PARSER = "files/parser/rtengine.js";
    private final List<DataSource> played = new ArrayList<>();

    private File parserFile() {
        // The stored version becomes "2" once the start-up download is done, and only then is the
        // file looked at.
        idleUntil(() -> "2".equals(PreferenceStore.getString("parser_version")));
        return new File(SystemUtils.getFilesDirectory(app, null), "rtengine.js");
    }

    private PlayerActivity play(String id) {
        ShadowMediaPlayer.setMediaInfoProvider(s -> {
            // Each source handed to a media player is recorded, so the test can see what the
            // script resolved.
            played.add(s);
            return new ShadowMediaPlayer.MediaInfo(MEDIA_DURATION, 0);
        });
        PlayerActivity a = Robolectric.buildActivity(PlayerActivity.class, new Intent().putExtra("id", id)).setup().get();
        // The wait stops on the first played source or on the error text. Five seconds of clock
        // then run for the countdown.
        idleUntil(() -> !played.isEmpty() || errorShown(a));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        return a;
    }

    private static boolean errorShown(PlayerActivity a) {
        ArrayList<View> found = new ArrayList<>();
        a.getWindow().getDecorView().findViewsWithText(found, a.getString(R.string.play_error), View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    private static DataSource media(String name) {
        return DataSource.toDataSource(System.getProperty("health.api.url") + "media/" + name);
    }

    /** The version stays stored but the downloaded file is gone: a restarted engine uses default.js. */
    private void bundledParser() throws Exception {
        assertTrue(parserFile().delete());
        // Clearing the static instance makes init build a new engine instead of reusing the one
        // from start-up.
        clearStatic(EngineLoader.class.getName(), "instance");
        EngineLoader.init(app);
    }

    @Test
    public void downloadedParserResolvesTheVideo() {
        assertTrue(parserFile().exists());
        PlayerActivity player = play("v11");
        assertTrue(player.videoView.a());
        // v11 resolves to its hd file. The title comes from the lookup, since no title extra is
        // passed.
        assertEquals(List.of(media("v11-hd.mp4")), played);
        assertEquals("Sleep tips", ((TextView) player.findViewById(R.id.cover_player_controller_text_view_video_title)).getText().toString());
    }

    @Test
    public void bundledParserResolvesTheVideoAndTheSameVersionDownloadsNothing() throws Exception {
        bundledParser();
        // This counts the parser downloads so far, for comparison after the restarted engine has
        // fetched its config.
        int downloads = server.hits(PARSER);
        assertTrue(play("v02").videoView.a());
        assertEquals(List.of(media("v02.mp4")), played);
        // Two config requests are expected, from start-up and from the restarted engine. The
        // version is unchanged, so the script is not downloaded again and its file stays absent.
        assertEquals(2, server.hits("api/engine/config"));
        assertEquals(downloads, server.hits(PARSER));
        assertFalse(parserFile().exists());
    }

    @Test
    public void parserFailureShowsTheErrorCover() throws Exception {
        bundledParser();
        assertTrue(errorShown(play("v04")));
        assertTrue(errorShown(play("v12")));
        assertEquals(List.of(), played);
    }
}
