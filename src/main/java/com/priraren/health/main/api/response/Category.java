/*
 * Serializable leaf of the category tree, holding an id and a display title.
 */
package com.priraren.health.main.api.response;

import java.io.Serializable;

public class Category implements Serializable {
    public String id;
    public String title;
}
