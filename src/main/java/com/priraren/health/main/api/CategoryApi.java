package com.priraren.health.main.api;

import com.priraren.health.base.api.BaseResponse;
import com.priraren.health.main.api.response.CategoryTab;
import com.priraren.health.main.api.response.CoverData;

import e.c.e_2;
import e.c.q;

import java.util.List;

/**
 * Retrofit-style service for the category screens; both calls return a wrapped response whose data
 * may be absent.
 */
public interface CategoryApi {

    @e_2("api/category/menu")
    f.e_2<BaseResponse<List<CategoryTab>>> getCategory();


    @e_2("api/category/list")
    f.e_2<BaseResponse<List<CoverData>>> getCategoryList(@q("categoryId") String categoryId, @q("pageNo") int page);
}
