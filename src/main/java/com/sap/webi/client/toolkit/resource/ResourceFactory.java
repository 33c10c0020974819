package com.sap.webi.client.toolkit.resource;

import com.sap.webi.client.toolkit.exception.WIException;
import com.sap.webi.client.toolkit.exception.WIExceptionFactory;
import com.sap.webi.client.toolkit.logger.WILogger;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

/**
 * Base of the factories that create an object and inject resources into its fields.
 */
public abstract class ResourceFactory {

	/**
	 * Create an object of the given class and inject the resources of its fields.
	 *
	 * @param outer
	 *            the outer object of an inner class, null otherwise
	 * @param classToCreate
	 *            the class of the object to create
	 * @return the created object
	 * @throws WIException
	 */
	protected Object createImpl(Object outer, Class<?> classToCreate) throws WIException {
		try {
			Constructor<?> constructor = outer == null ? classToCreate.getDeclaredConstructor()
					: classToCreate.getDeclaredConstructor(classToCreate.getEnclosingClass());
			constructor.setAccessible(true);
			Object object = outer == null ? constructor.newInstance() : constructor.newInstance(outer);
			for (Field field : classToCreate.getDeclaredFields()) {
				injectResource(field, classToCreate, object);
			}
			return object;
		}
		catch (ReflectiveOperationException e) {
			WILogger.error(this, e, "Cannot create", classToCreate.getName());
			throw WIExceptionFactory.create(e);
		}
	}

	/**
	 * Inject the resource of a field.
	 *
	 * @param field
	 *            the field to fill
	 * @param clazz
	 *            the class asking for the resource
	 * @param providerObject
	 *            the object that holds the field
	 * @throws WIException
	 */
	protected abstract void injectResource(Field field, Class<?> clazz, Object providerObject) throws WIException;
}
