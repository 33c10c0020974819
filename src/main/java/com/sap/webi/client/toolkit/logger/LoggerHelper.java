package com.sap.webi.client.toolkit.logger;

/**
 * Class with debug utilities.
 */
public class LoggerHelper {
	/**
	 * Defined if we need to display Free processes log.
	 * 
	 * @return true if we log process, false ortherwise
	 */
	protected static boolean showFreeProcessLog() {
		return true;
	}

	/**
	 * Debug function for not release object.
	 * 
	 * @param obj
	 *            The object to release.
	 */
	public static void debugCantCallFreeOnObject(Object obj) {
		if (showFreeProcessLog()) {
			WILogger.warn(obj, "can't call free() on ", obj.getClass().getSimpleName(), "because it is not IReleasable");
		}
	}

	/**
	 * Debug function for release object.
	 * 
	 * @param obj
	 *            The object to release.
	 */
	public static void debugCallFreeOnObject(Object obj) {
		if (showFreeProcessLog()) {
			WILogger.debug(obj, "free() on ", obj.getClass().getSimpleName());
		}
	}

	/**
	 * Debug function for sub release object.
	 * 
	 * @param obj
	 *            The object to release.
	 */
	public static void debugCallFreeOnObjectNeedToBeOverride(Object obj) {
		if (showFreeProcessLog()) {
			WILogger.warn(obj, "free() on ", obj.getClass().getSimpleName(), "This method need to be override.");
		}
	}

	/**
	 * Debug function called before releasing a sub action.
	 * 
	 * @param obj
	 *            The object to release.
	 */
	public static void debugBeforeCallFreeOnSubAction(Object obj) {
		if (showFreeProcessLog()) {
			WILogger.debug(obj, "start free() on ", obj.getClass().getSimpleName(), "subAction");
		}
	}
}
