// Stand-in for the SAP BusinessObjects SDK: asks for the product's about texts in a locale.
package com.businessobjects.rebean.wi.server.user.requests;

import com.businessobjects.sdk.core.server.IServerRequest;
import java.util.Locale;

public class AboutInfoRequest implements IServerRequest {
    public final Locale locale;

    public AboutInfoRequest(Locale locale) { this.locale = locale; }
}
