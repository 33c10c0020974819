package com.sap.webi.client.toolkit.util;

import com.businessobjects.sdk.core.Core;
import com.businessobjects.sdk.core.model.Initializer;
import com.businessobjects.sdk.core.model.Instanciable;
import com.businessobjects.sdk.core.model.QualifiedInstanciable;
import com.businessobjects.sdk.core.model.Qualifier;

public class CoreUtil {

	/**
	 * create the SDK Instanciable object of type classe
	 * 
	 * @return new instance
	 */
	@SuppressWarnings("unchecked")
	public static <T extends Instanciable> T create(Class<T> classe) {
		return (T) Core.create(classe);
	}

	/**
	 * create the SDK Instanciable object of type e and apply the initializer
	 * 
	 * @return new instance
	 */
	@SuppressWarnings("unchecked")
	public static <T, X extends T> X create(Class<X> e, Initializer<T> initializer) {
		return (X) Core.create(e, initializer);
	}

	/**
	 * create the SDK QualifiedInstanciable object of type e with the given qualifier
	 * 
	 * @return new instance
	 */
	@SuppressWarnings("unchecked")
	public static <T extends QualifiedInstanciable> T create(Class<T> e, Qualifier template) {
		return (T) Core.create(e, template);
	}
}
