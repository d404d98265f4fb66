// Stand-in for the unserved video player framework com.kk.taurus.playerbase; not the original.
package com.kk.taurus.playerbase.c;

import java.io.Serializable;

/** A data source: the data (an id to resolve, or a playable address) and a title. */
public class a_2 implements Serializable {
    private final String data;
    private String title;

    public a_2(String data) {
        this.data = data;
    }

    public void a(String title) {
        this.title = title;
    }

    public String b() {
        return data;
    }

    public String f() {
        return title;
    }
}
