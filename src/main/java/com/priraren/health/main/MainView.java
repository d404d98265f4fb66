/*
 * Callbacks that the presenter and its subscribers use to drive the screen: loading, content,
 * empty and error states for menus and covers, appending later cover pages, and a context for
 * resources and dialogs.
 */
package com.priraren.health.main;

import android.content.Context;

import com.priraren.health.main.api.response.CategoryMenu;
import com.priraren.health.main.api.response.CoverData;

import java.util.List;

public interface MainView{
    void showCoversLoading();

    void showMenuError(int errorCode, String errorMsg);

    void showMenus(List<CategoryMenu> menus);

    void showCoversEmpty();

    void showCoversError(int errorCode, String errorMsg);

    void appendCovers(List<CoverData> dataSet);

    void showMenuLoading();

    void showCovers(List<CoverData> dataSet);

    Context getContext();
}
