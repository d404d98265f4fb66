/*
 * Sends the version-check request with a default BaseBody through the shared Retrofit client. It
 * hands the reply to VersionSubscriber, which reports through CheckListener on the main thread.
 * UpdateManager makes a new repository for each check.
 */
package com.priraren.health.update;

import com.priraren.health.base.api.ApiRetrofit;
import com.priraren.health.base.api.BaseBody;
import com.priraren.health.base.api.BaseRepository;
import com.priraren.health.update.api.UpdateApi;
import com.priraren.health.update.api.response.Version;

public class UpdateRepository extends BaseRepository
{
    public void checkVersion(CheckListener listener)
    {
        addSubscription(ApiRetrofit.getInstance().getApi(UpdateApi.class).checkVersion(new BaseBody()),
                new VersionSubscriber(this, listener));
    }

    public interface CheckListener
    {
        void onUpdate(Version version);

        void error(int code, String msg);

        void onNoUpdate();
    }
}
