package start;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import start.server.SharedServer;

/**
 * Robolectric, with the API server stand-in started (and the base-address setting pointed at it)
 * before the app's classes load, and kept outside the sandbox so that it is one server per JVM.
 */
public class HostRunner extends RobolectricTestRunner {
    public HostRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        // Started before any test class loads in the sandbox, so "health.api.url" is already set
        // when the app reads it.
        SharedServer.get();
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // These packages load from the JVM's own class loader and are not instrumented per
        // sandbox, so SharedServer's static is shared by the runner and the tests.
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("start.server")
                .doNotAcquirePackage("stubs.server")
                .build();
    }
}
