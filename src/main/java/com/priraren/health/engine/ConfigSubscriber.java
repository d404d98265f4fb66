/*
 * Handles the engine configuration response by finding the first entry named parser and handing it
 * to EngineLoader.downloadParser. A null list, a list without such an entry, or a failed request
 * leaves the current script untouched.
 */
package com.priraren.health.engine;

import com.priraren.health.base.api.BaseResponse;
import com.priraren.health.base.api.BaseSubscriber;
import com.priraren.health.rtengine.api.response.Config;

import java.util.List;

class ConfigSubscriber extends BaseSubscriber<BaseResponse<List<Config>>> {
    private final EngineLoader loader;

    ConfigSubscriber(EngineLoader loader) {
        this.loader = loader;
    }

    @Override
    protected void onSuccess(BaseResponse<List<Config>> response) {
        List<Config> configs = response.data;
        if (configs == null) {
            return;
        }
        for (Config c : configs) {
            // Comparing from the literal keeps an entry with a null name from throwing.
            if ("parser".equals(c.name)) {
                loader.downloadParser(c);
                break;
            }
        }
    }

    @Override
    protected void onError(int code, String message) {

    }
}
