/*
 * Plain int constants identify user-agent families, so callers can compare or switch on them.
 */
package com.sap.webi.client.toolkit.rot.output.html;

/** User-agent families. */
public final class UserAgentFamily {
   public static final int None = 0;
   public static final int Msie = 1;
   public static final int Mozilla = 2;
}
