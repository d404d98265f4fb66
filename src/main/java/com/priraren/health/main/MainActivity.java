/*
 * Main screen built from three leanback grids: a menu grid of categories, a pop-up sub-menu grid
 * and a two-column grid of covers, with state views for the menus and the covers. onCreate builds
 * the grids and a MainPresenter and asks it for the menus; the presenter calls back through
 * MainView to fill the menus, pick the first category and load its covers. Package-private fields
 * are shared with the small listener and task classes that handle sub-menu picks, dismissal, focus
 * and paging. It also listens on EventBus for update events, and 3000 ms after creation it starts
 * a version check.
 */
package com.priraren.health.main;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ItemBridgeAdapter;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.priraren.common.util.AppContext;
import com.priraren.health.base.BaseActivity;
import com.priraren.health.base.view.stateview.StateViewController;
import com.priraren.health.main.api.response.Category;
import com.priraren.health.main.api.response.CategoryMenu;
import com.priraren.health.main.api.response.CoverData;
import com.priraren.health.main.ui.CategoryMenuAdapter;
import com.priraren.health.main.ui.CategorySubMenuAdapter;
import com.priraren.health.main.ui.CoverAdapter;
import com.priraren.health.main.ui.SuMenuVerticalGridView;
import com.priraren.health.update.ApkReadyEvent;
import com.priraren.health.update.UpdateEvent;
import com.priraren.tv.health.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

public class MainActivity extends BaseActivity implements MainView {

    MainPresenter presenter;
    private VerticalGridView contentGrid;
    VerticalGridView menuGrid;
    /**
     * Hidden until a top-level menu is chosen; showSubMenu lays it over the other grids, and a
     * pick or a dismissal hides it again.
     */
    SuMenuVerticalGridView subMenuGrid;
    private StateViewController menuStateView;
    private StateViewController contentStateView;
    /**
     * Created by showCovers; appendCovers adds to this instance, so loading a new category
     * replaces the adapter that later pages append to.
     */
    private ArrayObjectAdapter coverAdapter;
    /**
     * Read by GridChildSelectedListener for the item count that decides when to load the next
     * page.
     */
    ItemBridgeAdapter contentAdapter;
    private View rootView;
    /**
     * Set by showMenus to the first category and by CategorySelectListener on a pick; its id
     * drives loadMoreCovers.
     */
    Category currentCategory;

    /**
     * Both listeners are made once and reused by every adapter built in showMenus and showSubMenu.
     */
    private CategorySubMenuAdapter.OnCategorySelectedListener categorySelectListener = new CategorySelectListener(this);
    private CategoryMenuAdapter.OnCategoryMenuSelectedListener categoryMenuListener = new CategoryMenuSelectListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        menuGrid = findViewById(R.id.vg_menu);
        contentGrid = findViewById(R.id.vg_content);
        subMenuGrid = findViewById(R.id.vg_sub_menu);
        subMenuGrid.setLayoutManager(new LinearLayoutManager(this.getContext()));
        subMenuGrid.setDismissLister(new MenuDismissListener(this));
        rootView = findViewById(R.id.cl_root);

        contentGrid.setHorizontalSpacing(AppContext.dpToPx(8.0));
        contentGrid.setVerticalSpacing(AppContext.dpToPx(8.0));
        // GridChildSelectedListener's paging arithmetic divides by 2 and so depends on this column
        // count.
        contentGrid.setNumColumns(2);
        contentGrid.setOnChildSelectedListener(new GridChildSelectedListener(this));
        // The menu state view is attached to the whole root, the content one only to the cover
        // grid.
        menuStateView = StateViewController.attach(rootView);
        contentStateView = StateViewController.attach(contentGrid);

        presenter = new MainPresenter(this);
        // Starts the chain in which loaded menus trigger loadCategory, whose reply fills the cover
        // grid.
        presenter.loadMenus();
        // Registered after the presenter exists because update events call into it; unregistered
        // again in onDestroy.
        EventBus.getDefault().register(this);

        new Handler().postDelayed(new SplashDelayTask(this), 3000L);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void updateEventHandle(UpdateEvent updateEvent) {
        ApkReadyEvent event = updateEvent.getEvent();
        // Only type 1 events with an APK payload lead to the tip, and the presenter further limits
        // it to once per day.
        if (updateEvent.getType() == 1 && event != null) {
            presenter.showUpdateTip(event.getPath());
        }
    }

    /**
     * Builds a fresh adapter on each call, brings the grid in front of its siblings so it overlays
     * the menus, and posts a focus request for its first row once the adapter is set.
     */
    final void showSubMenu(List<Category> lists) {
        ArrayObjectAdapter subAdapter = new ArrayObjectAdapter(new CategorySubMenuAdapter(categorySelectListener));
        subAdapter.addAll(0, lists);
        ItemBridgeAdapter subMenuAdapter = new ItemBridgeAdapter(subAdapter);
        subMenuGrid.setAdapter(subMenuAdapter);
        subMenuGrid.setVisibility(View.VISIBLE);
        subMenuGrid.bringToFront();
        subMenuGrid.post(new FocusFirstChildTask(this));
    }

    @Override
    public void appendCovers(List<CoverData> coverDataList) {
        // Example: with 10 covers shown and a page of 10 arriving, start is 10, so items 10 to 19
        // are added and reported as changed.
        int start = coverAdapter.size();
        coverAdapter.addAll(start, coverDataList);
        coverAdapter.notifyArrayItemRangeChanged(start, coverDataList.size());
    }

    @Override
    public void showMenuLoading() {
        menuStateView.showLoading();
    }

    @Override
    public void showCovers(List<CoverData> coverDataList) {
        // An empty list still replaces the adapter below, under the empty state.
        contentStateView.showContent();
        if (coverDataList.isEmpty()) {
            contentStateView.showEmpty();
        }
        // Recreated for each first page, so covers of the previous category are dropped and later
        // pages append to this new adapter.
        coverAdapter = new ArrayObjectAdapter(new CoverAdapter());
        coverAdapter.addAll(0, coverDataList);

        contentAdapter = new ItemBridgeAdapter(coverAdapter);
        contentGrid.setAdapter(contentAdapter);
    }

    @Override
    public void showMenus(List<CategoryMenu> menus) {
        ArrayObjectAdapter categoryMenuAdapter = new ArrayObjectAdapter(new CategoryMenuAdapter(categoryMenuListener));
        categoryMenuAdapter.addAll(0, menus);
        ItemBridgeAdapter categoryTabAdapter = new ItemBridgeAdapter(categoryMenuAdapter);
        menuGrid.setAdapter(categoryTabAdapter);
        menuStateView.showContent();
        // Requires at least one menu holding at least one category; its first category becomes the
        // initial selection and is loaded at once.
        currentCategory = menus.get(0).list.get(0);
        presenter.loadCategory(currentCategory.id);
    }

    @Override
    public void showCoversError(int code, String errorMsg) {
        // Only the code reaches the state view; the message is not shown.
        contentStateView.showError(code);
    }

    @Override
    public void showMenuError(int code, String errorMsg) {
        menuStateView.showError(code);
    }

    @Override
    public void showCoversLoading() {
        contentStateView.showLoading();
    }

    @Override
    public void showCoversEmpty() {

    }

    @Override
    public Context getContext() {
        // The activity itself serves as the context the presenter uses for strings, the dialog and
        // the installer.
        return this;
    }
}
