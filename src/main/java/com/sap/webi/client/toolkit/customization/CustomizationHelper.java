package com.sap.webi.client.toolkit.customization;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CustomizationHelper {

	/**
	 * Gets the UI elements linked to a key: the children of the UI element of that key, and the UI elements of the
	 * feature of that name.
	 *
	 * @param key a UI element key or a feature name
	 * @return the linked UI elements, an empty list if there is none
	 */
	public static List<UIElementCommonCustoKey> getLinkedUIElement(String key) {
		List<UIElementCommonCustoKey> linked = new ArrayList<UIElementCommonCustoKey>();
		for (UIElementCommonCustoKey element : UIElementCommonCustoKey.values()) {
			UIElementCommonCustoKey parent = element.getParentKey();
			FeatureCommonCustoKey[] features = element.getFeatureKeys();
			if ((parent != null && parent.getStringCustoKey().equals(key))
					|| (features != null && Arrays.stream(features).anyMatch(f -> f.name().equals(key)))) {
				linked.add(element);
			}
		}
		return linked;
	}
}
