package start.server;

import java.io.IOException;
import java.io.UncheckedIOException;

import stubs.server.HealthApiServer;

/**
 * One health API server stand-in for the whole JVM, on a free loopback port; the app's base-address
 * setting ("health.api.url") points at it. Loaded outside Robolectric's sandbox, so the runner and the
 * tests see the same server.
 */
public final class SharedServer {
    private static HealthApiServer server;

    private SharedServer() {
    }

    /**
     * Synchronized so the runner and the tests, on any thread, share exactly one server.
     */
    public static synchronized HealthApiServer get() {
        if (server == null) {
            try {
                HealthApiServer started = new HealthApiServer();
                // Port 0 lets the system pick a free port. The returned base address becomes the
                // app's setting.
                System.setProperty("health.api.url", started.start(0));
                // Assigned only after start succeeds, so a failed start is tried again on the next
                // call.
                server = started;
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return server;
    }
}
