/*
 * Holds the integer id of the app_name string resource, and the private constructor stops
 * instances.
 */
package org.yy.js;

public final class R$string {
    private R$string() {
    }

    public static final int app_name = 2131689511;
}
