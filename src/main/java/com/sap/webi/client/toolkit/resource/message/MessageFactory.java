/*
 * Creates one shared factory on first use under the class lock. It builds an object of the given
 * class through its no-argument constructor and sets each LocalizedString field to a message keyed
 * by the field's own name.
 */
package com.sap.webi.client.toolkit.resource.message;

import com.sap.webi.client.toolkit.exception.WIException;
import com.sap.webi.client.toolkit.exception.WIExceptionFactory;
import com.sap.webi.client.toolkit.resource.LocalizedString;
import com.sap.webi.client.toolkit.resource.ResourceFactory;

import java.lang.reflect.Field;

/**
 * Message manager: fills the LocalizedString fields of a messages class (e.g. CommonMessages) with their key, the field name.
 */
public class MessageFactory extends ResourceFactory {

	private static MessageFactory instance;

	private MessageFactory() {
	}

	public synchronized static Object create(Class<?> classToCreate) throws WIException {
		if (instance == null) {
			instance = new MessageFactory();
		}
		return instance.createImpl(null, classToCreate);
	}

	@Override
	protected void injectResource(Field field, Class<?> clazz, Object providerObject) throws WIException {
		// Only fields typed exactly LocalizedString are filled, so a field named SAVE gets the key
		// SAVE, and every other field keeps its value.
		if (field.getType().equals(LocalizedString.class)) {
			try {
				field.set(providerObject, new LocalizedString(field.getName()));
			}
			catch (IllegalAccessException e) {
				throw WIExceptionFactory.create(e);
			}
		}
	}
}
