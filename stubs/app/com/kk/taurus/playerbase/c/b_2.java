// Stand-in for the unserved video player framework com.kk.taurus.playerbase; not the original.
package com.kk.taurus.playerbase.c;

/** A decoder plan: the video view makes its decoder from className (a player.Decoder). */
public class b_2 {
    public final int id;
    public final String className;
    public final String desc;

    public b_2(int id, String className, String desc) {
        this.id = id;
        this.className = className;
        this.desc = desc;
    }
}
