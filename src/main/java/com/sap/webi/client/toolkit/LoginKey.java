/*
 * Pairs each login key constant with its text key; many keys are dotted under prefixes such as
 * server, richclient, session and gateway.
 */
package com.sap.webi.client.toolkit;

public enum LoginKey {
    USERNAME("username"),
    USERCUID("usercuid"),
    USERPASS("userpass"),
    AUTHENTICATION("authentication"),
    SERVER("server.name"),
    PORT("server.port"),
    LOCALE("server.locale"),
    GATEWAYURL("gateway.url"),
    PORTALURL("portal.url"),
    DEPLOYMENT("deployment"),
    CONNECTION("richclient.connection"),
    MODE("richclient.mode"),
    CACHEDIR("richclient.cachedir"),
    SERIALIZEDSESSION("session.serializedsession"),
    LOGONTOKEN("logon.token"),
    DOMAIN("domain"),
    REMOTEINFO("remoteinfo"),
    DOCUMENTID("documentid"),
    SECURITYINFO("securityinfo"),
    CORECONTEXT("corecontext"),
    SERVERID("serverid"),
    FOLDERTOUPDATE("folder.toupdate"),
    OPENDOCTARGET("opendocTarget"),
    UNIVERSEPATH("universepath"),
    CLUSTERNAME("clustername"),
    APPLETPVL("applet.pvl"),
    PVL("pvl");
    private final String value;
    LoginKey(String value){
        this.value = value;
    }
    /**
     * Gives the key text, which differs from name(); for example, SERVER gives server.name. There
     * is no lookup here from text back to a constant.
     */
    public String getValue(){
        return this.value;
    }
} // End of enum
