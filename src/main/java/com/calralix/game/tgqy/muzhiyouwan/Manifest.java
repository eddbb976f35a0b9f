/*
 * Holds a permission name string as a constant for use in code.
 */
package com.calralix.game.tgqy.muzhiyouwan;

public final class Manifest {
    public static final class permission {
        public static final String muzhiyouwan="getui.permission.GetuiService.com.calralix.game.tgqy.muzhiyouwan";
    }
}
