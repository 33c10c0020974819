package com.sap.webi.client.toolkit.customization;

/**
 * Features that a customization can turn off; the UI elements of UIElementCommonCustoKey name the features they belong to.
 */
public enum FeatureCommonCustoKey {
	REFRESH,
	DRILL,
	COMMENTS,
	SHARED_ELEMENTS,
	PERSPECTIVE_READING,
	PERSPECTIVE_DESIGN,
	PERSPECTIVE_DATA
}
