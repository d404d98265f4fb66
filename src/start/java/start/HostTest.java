package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.MessageSnapshotGate;
import com.liulishuo.filedownloader.download.CustomComponentHolder;
import com.liulishuo.filedownloader.message.MessageSnapshotFlow;
import com.liulishuo.filedownloader.services.FileDownloadService;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import start.server.SharedServer;
import stubs.server.HealthApiServer;

/**
 * Host-side wiring for the tests and the start: the shared API server stand-in, media info for
 * Robolectric's MediaPlayer, FileDownloader's service bound in this process (Robolectric starts no
 * service by itself), and the app's and FileDownloader's singletons cleared between tests (Robolectric keeps one
 * class loader, and so their statics, for the whole run).
 */
@RunWith(HostRunner.class)
public abstract class HostTest {
    /** Length that Robolectric's MediaPlayer gives every address. */
    public static final int MEDIA_DURATION = 10 * 60 * 1000;

    /**
     * Each test instance gets the same server, because get creates it only once.
     */
    protected final HealthApiServer server = SharedServer.get();
    protected Application app;

    @Before
    public void setUpHost() {
        app = RuntimeEnvironment.getApplication();
        // Every source lasts MEDIA_DURATION (600000 ms, ten minutes), and prepare completes with
        // no delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(MEDIA_DURATION, 0));
        bindDownloadService(app);
    }

    public static void bindDownloadService(Application app) {
        Class<FileDownloadService.SeparateProcessService> type = FileDownloadService.SeparateProcessService.class;
        // Hands progress to the listeners at once, not in batches on a delayed message (the looper's
        // clock only moves when a test moves it). The service is created without running the main
        // looper, so that a bind the app makes meanwhile connects to it. Service and app share this
        // process: the service's reports go straight to the app side's gate, which the service's
        // handler would otherwise replace.
        FileDownloader.disableAvoidDropFrame();
        FileDownloadService service = Robolectric.buildService(type).get();
        service.onCreate();
        // Set after onCreate, so the gate set here is the one that stays in place.
        MessageSnapshotFlow.getImpl().setReceiver(new MessageSnapshotGate());
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, type),
                service.onBind(new Intent(app, type)));
    }

    @After
    public void tearDownHost() throws Exception {
        // Clears the server's state so the next test starts fresh.
        server.reset();
        // A download still running would report into the next test's app.
        FileDownloader.getImpl().pauseAll();
        // Unbinds so the next test's setUpHost binds a new service.
        FileDownloader.getImpl().unBindService();
        // Drops the library's cached database, so the next service does not reuse this test's.
        // Throws NoSuchFieldException if the field is renamed.
        Field database = CustomComponentHolder.class.getDeclaredField("database");
        database.setAccessible(true);
        database.set(CustomComponentHolder.getImpl(), null);
        // Singletons built on this test's Application are nulled, so the next test's app builds
        // its own.
        clearStatic("com.priraren.health.engine.EngineLoader", "instance");
        clearStatic("com.priraren.health.update.UpdateManager", "instance");
        clearStatic("com.priraren.health.base.api.ApiRetrofit", "mApiRetrofit");
        clearStatic("org.greenrobot.eventbus.EventBus", "defaultInstance");
    }

    /**
     * Only for static fields: set(null, ...) on an instance field throws NullPointerException.
     */
    protected static void clearStatic(String className, String fieldName) throws Exception {
        Field field = Class.forName(className).getDeclaredField(fieldName);
        field.setAccessible(true);
        field.set(null, null);
    }

    /** Runs the main looper, letting background work (requests, downloads) land, until the condition holds. */
    public static void idleUntil(BooleanSupplier condition) {
        // A ten-second wall-clock limit. The 10 ms sleeps give background threads time to post
        // their results.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting on the main looper");
            }
            // Runs only the tasks that are due now on the main looper.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
