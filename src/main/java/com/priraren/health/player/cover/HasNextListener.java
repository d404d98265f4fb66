/*
 * Listens only for the is_has_next key and answers any change to it, whatever the value, by
 * calling d(-106, null) on its CompleteCover.
 */
package com.priraren.health.player.cover;

class HasNextListener implements com.kk.taurus.playerbase.i.m.a_2 {
    final CompleteCover cover;

    HasNextListener(CompleteCover cover) {
        this.cover = cover;
    }

    @Override
    public String[] a() {
        return new String[]{"is_has_next"};
    }

    @Override
    public void a(String key, Object value) {
        if (key.equals("is_has_next")) {
            cover.d(-106, null);
        }
    }
}
