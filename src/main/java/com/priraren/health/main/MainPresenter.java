/*
 * Presenter behind MainView: it requests the category menus and cover pages through a CategoryApi
 * obtained from ApiRetrofit, and routes each reply to a subscriber class that calls back into the
 * view. Requests are registered with the inherited addSubscription, and loadCategory calls
 * onUnsubscribe before starting a new first page. A page counter and a synchronized loading flag
 * keep append requests to one at a time. It also builds the update tip dialog, shown at most once
 * per calendar day.
 */
package com.priraren.health.main;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.priraren.common.log.AppLogger;
import com.priraren.common.util.AppContext;
import com.priraren.health.base.api.ApiRetrofit;
import com.priraren.health.base.api.BaseRepository;
import com.priraren.health.base.util.PreferenceStore;
import com.priraren.health.main.api.CategoryApi;
import com.priraren.health.main.api.response.CategoryMenu;
import com.priraren.health.main.api.response.CategoryTab;
import com.priraren.tv.health.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MainPresenter extends BaseRepository {

    MainView view;
    private CategoryApi api;
    /**
     * Zero-based index of the last requested page; loadCategory resets it and loadMoreCovers
     * advances it.
     */
    private int page;
    /**
     * True while an append request is pending; CoverAppendSubscriber clears it on every outcome.
     */
    private boolean loading = false;

    public MainPresenter(MainView view) {
        this.view = view;
        api = ApiRetrofit.getInstance().getApi(CategoryApi.class);
    }

    /**
     * Elements passed in must be CategoryTab; the result holds every tab's menus in tab order.
     */
    List flattenMenus(List lists) {
        return flattenMenusInternal(lists);
    }

    private void saveUpdateTipDate() {
        PreferenceStore.putString("update_tip_date", new SimpleDateFormat("yyyy年MM月dd日").format(new Date(System.currentTimeMillis())));
    }

    public void loadCategory(String key) {
        onUnsubscribe();
        // Cleared here because an append dropped by onUnsubscribe may never reach the subscriber
        // code that clears it.
        setLoading(false);
        view.showCoversLoading();
        page = 0;
        addSubscription(api.getCategoryList(key, page), new CoverSubscriber(this));
    }

    public void showUpdateTip(String path) {
        if (TextUtils.isEmpty(path)) {
            AppLogger.e("try to install apk on empty path");
            return;
        }
        // Checked before saving the date, so the stored day marks the last time the tip was
        // actually shown.
        if (!shouldShowUpdateTip()) {
            AppLogger.info("do not show update tip before one day duration");
            return;
        }
        saveUpdateTipDate();
        Dialog dialog = new Dialog(view.getContext(), R.style.translate_dialog_style);
        View layout = View.inflate(view.getContext(), R.layout.dialog_upgrada_tip, null);
        // The dialog gets a fixed size of 219.33 by 125 dp, converted to pixels.
        dialog.setContentView(layout, new ViewGroup.LayoutParams(AppContext.dpToPx(219.33), AppContext.dpToPx(125.0)));
        layout.findViewById(R.id.btn_positive).setOnClickListener(new InstallClickListener(this, path, dialog));
        layout.findViewById(R.id.btn_negative).setOnClickListener(new CancelClickListener(this, dialog));
        dialog.show();
    }

    public void loadMenus() {
        view.showMenuLoading();
        addSubscription(api.getCategory(), new CategoryTabSubscriber(this));
    }

    private List<CategoryMenu> flattenMenusInternal(List<CategoryTab> tabs) {
        List<CategoryMenu> menus = new ArrayList<>();
        for (CategoryTab tab : tabs) {
            menus.addAll(tab.menuList);
        }
        return menus;
    }

    private synchronized boolean isLoading() {
        return loading;
    }

    synchronized void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void loadMoreCovers(String id) {
        if (isLoading()) {
            return;
        }
        setLoading(true);
        page++;
        addSubscription(api.getCategoryList(id, page), new CoverAppendSubscriber(this));
    }

    // The tip is shown at most once per calendar day.
    private boolean shouldShowUpdateTip() {
        String lastTimeStr = PreferenceStore.getString("update_tip_date");
        String currentTimeStr = new SimpleDateFormat("yyyy年MM月dd日")
                .format(new Date(System.currentTimeMillis()));
        // Compares formatted day strings, so the tip can appear again just after midnight rather
        // than a full day later.
        return !lastTimeStr.equals(currentTimeStr);
    }
}
