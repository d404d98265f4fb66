/*
 * Loads and runs a JavaScript parser script through JsEvaluator, as a process-wide singleton
 * created by init. At construction it reads the script synchronously, from the downloaded copy
 * when a parser version is stored and otherwise from the bundled asset, and then asks the server
 * for configuration. ConfigSubscriber passes the parser entry to downloadParser, which downloads a
 * newer script over the same file, and ParserVersionListener then stores the version and reloads
 * the script. execute runs the currently loaded source on given content and delivers the results
 * on the main thread.
 */
package com.priraren.health.engine;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.priraren.common.log.AppLogger;
import com.priraren.common.util.AppContext;
import com.priraren.common.util.SystemUtils;
import com.priraren.health.base.api.ApiRetrofit;
import com.priraren.health.base.api.BaseRepository;
import com.priraren.health.base.util.PreferenceStore;
import com.priraren.health.base.download.ApkDownloader;
import com.priraren.health.base.download.DownloadCallback;
import com.priraren.health.rtengine.api.EngineApi;
import com.priraren.health.rtengine.api.response.Config;

import org.yy.js.JsEvaluator;
import org.yy.js.JsScript;
import org.yy.js.ResultCallback;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class EngineLoader extends BaseRepository {
    private final String engineFileName = "rtengine.js";
    private final String defaultFileName = "default.js";
    private JsEvaluator jsEngine;
    private String jsSource;
    private Context context;
    private ApkDownloader updater;
    private DownloadCallback updateListener;
    private String parserVersion;
    /**
     * This stays null until init runs, so getInstance returns null before that.
     */
    private static EngineLoader instance;

    private EngineLoader(Application application) {
        context = application;
        // The static init must run before the evaluator instance is created.
        JsEvaluator.init(application);
        jsEngine = new JsEvaluator();
        // The script is loaded before the config request, so execute already has a script even if
        // the request never returns.
        loadScript();
        requestConfig();
    }

    public static EngineLoader getInstance() {
        return instance;
    }

    // Uses the downloaded script if a parser version is stored, else the bundled one
    final void loadScript() {
        parserVersion = PreferenceStore.getString("parser_version");
        InputStream sourceStream = null;
        // When a version is stored but the file is missing, loading falls back to the asset. When
        // no version is stored, the asset is always used.
        if (!TextUtils.isEmpty(parserVersion)) {
            File filesDirectory = SystemUtils.getFilesDirectory(context, null);
            File file = new File(filesDirectory, engineFileName);
            if (file.exists()) {
                try {
                    sourceStream = new FileInputStream(file);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    sourceStream = context.getAssets().open(defaultFileName);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            try {
                sourceStream = context.getAssets().open(defaultFileName);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // If no stream could be opened, jsSource keeps its previous value, which is null before
        // the first successful load.
        if (sourceStream == null) {
            return;
        }
        int length;
        try {
            byte[] buffer = new byte[1024];
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            // The source is read in 1024-byte chunks until read returns -1 at the end of the
            // stream.
            while ((length = sourceStream.read(buffer)) > 0) {
                output.write(buffer, 0, length);
            }
            // The bytes are decoded with the platform default charset.
            jsSource = output.toString();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                sourceStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void requestConfig() {
        // The argument 2 is passed through as it is. The reply goes to ConfigSubscriber, which
        // calls downloadParser.
        addSubscription(ApiRetrofit.getInstance().getApi(EngineApi.class).updateConfig(2),
                new ConfigSubscriber(this));
    }

    void downloadParser(Config config) {
        // When nothing was stored, parserVersion is null and never equals the config version, so
        // the first config always triggers a download.
        if (!config.version.equals(parserVersion)) {
            File filesDirectory = SystemUtils.getFilesDirectory(context, null);
            File file = new File(filesDirectory, engineFileName);
            // The download targets the same file that loadScript reads, so the reload after
            // completion picks it up. The downloader and its callback are kept in fields, which
            // keeps them referenced after this method returns.
            updater = new ApkDownloader(config.url, file.getAbsolutePath());
            updateListener = new ParserVersionListener(this, config);
            updater.setCallback(updateListener);
            updater.start();
        }
    }

    public static void init(Application application) {
        // Later calls are ignored, so the first Application passed in is kept.
        if (instance != null) {
            return;
        }
        instance = new EngineLoader(application);
    }

    public void execute(String content, ResultCallback callback) {
        AppLogger.debug(jsSource);
        // A new script object is built from the current source on each call, so a reload between
        // calls takes effect on the next execute.
        JsScript jsScript = new JsScript(jsSource);
        jsScript.setLocalContent(content);
        // This wraps the caller's callback so that onResult and onFail are posted to the main
        // looper.
        ResultCallback resultCallback = new MainThreadCallback(this, callback);
        jsEngine.load(jsScript, AppContext.getContext(), resultCallback);
    }

    public void destroy() {
        // instance stays set after this, so a later init will not create a new loader.
        jsEngine.destroy();
    }
}
