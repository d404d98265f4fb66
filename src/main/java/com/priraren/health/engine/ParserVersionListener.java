/*
 * Download callback for a new parser script. On completion it records the config's version and
 * makes EngineLoader reload its script; start and progress are ignored.
 */
package com.priraren.health.engine;

import com.priraren.health.base.download.DownloadCallback;
import com.priraren.health.base.util.PreferenceStore;
import com.priraren.health.rtengine.api.response.Config;


class ParserVersionListener implements DownloadCallback {
    private final EngineLoader loader;
    private final Config config;

    ParserVersionListener(EngineLoader loader, Config c) {
        this.loader = loader;
        config = c;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onProgress(int progress) {

    }

    @Override
    public void onComplete(String path) {
        // The version is stored first because loadScript reads it to choose the downloaded file
        // over the bundled asset.
        PreferenceStore.putString("parser_version", config.version);
        // The path argument is not used; loadScript rereads the fixed file that downloadParser
        // targeted.
        loader.loadScript();
    }

    /**
     * An error leaves the stored version unchanged, so the next config carrying this version still
     * differs and starts another download.
     */
    @Override
    public void onError(String error) {

    }
}
