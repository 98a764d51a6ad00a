/*
 * Holds the app's C2D_MESSAGE permission name as a string constant.
 */
package com.galvoRa.onebyte.wheeel;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.galvoRa.onebyte.wheeel.permission.C2D_MESSAGE";
    }
}
