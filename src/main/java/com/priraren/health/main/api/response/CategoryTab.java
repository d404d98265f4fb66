/*
 * Serializable top-level tab of the category response, holding titled CategoryMenu groups.
 */
package com.priraren.health.main.api.response;

import java.io.Serializable;
import java.util.List;

public class CategoryTab implements Serializable {
    public String title;
    public List<CategoryMenu> menuList;
}
