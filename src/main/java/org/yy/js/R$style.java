/*
 * Holds the integer id of the AppTheme style resource, and the private constructor stops
 * instances.
 */
package org.yy.js;

public final class R$style {
    private R$style() {
    }

    public static final int AppTheme = 2131755014;
}
