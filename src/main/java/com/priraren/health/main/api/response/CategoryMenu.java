/*
 * Serializable titled group of Category entries, held in the menu list of a CategoryTab.
 */
package com.priraren.health.main.api.response;

import java.io.Serializable;
import java.util.List;

public class CategoryMenu implements Serializable {
    public String title;
    public List<Category> list;
}
