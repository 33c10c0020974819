package com.sap.webi.client.toolkit.rot.rotranslator;

import java.util.HashMap;

/**
 * Report Output handler factory.
 */
@SuppressWarnings( { "unused"})
public class ROHandlerFactory {

    /**
     * Handler instance
     */
    protected static IROTranslatorHandler m_handler;

    protected static HashMap<String , IROTranslatorHandler> m_handlers = new HashMap<String, IROTranslatorHandler>();

    /**
     * Set ROHandler
     *
     * @param handler Handler
     */
    public static void setHandler(IROTranslatorHandler handler, String id) {
        m_handlers.put(id,handler);
    }

    /**
     * Clean ROHandler
     *
     * @param  id
     */
    public static void cleanHandler(String id) {
        m_handlers.remove(id);
    }

    /**
     * Get handler
     *
     * @param  id
     * @return handler
     */
    public static IROTranslatorHandler getHandler(String id) {
        return m_handlers.get(id);
    }

}
