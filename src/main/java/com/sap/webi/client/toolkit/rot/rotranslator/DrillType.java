package com.sap.webi.client.toolkit.rot.rotranslator;

/**
 * Drill type.
 */
public final class DrillType {

    /**
     * No drill type.
     */
    public static final int none = 0;

    /**
     * Roll-up drill type.
     */
    public static final int up = 1;

    /**
     * Drill-down drill type.
     */
    public static final int down = 2;

    /**
     * Drill-by drill type.
     */
    public static final int by = 3;

}
