/*
 * Declares two Retrofit endpoints that return RxJava Observables: one fetches the category tab
 * tree, and the other fetches one page of cover items for a category id and page number.
 */
package com.priraren.health.main.api;

import com.priraren.health.base.api.BaseResponse;
import com.priraren.health.main.api.response.CategoryTab;
import com.priraren.health.main.api.response.CoverData;

import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

import java.util.List;

public interface CategoryApi {

    @GET("api/category/menu")
    Observable<BaseResponse<List<CategoryTab>>> getCategory();


    @GET("api/category/list")
    Observable<BaseResponse<List<CoverData>>> getCategoryList(@Query("categoryId") String categoryId, @Query("pageNo") int page);
}
