// Stand-in for the SAP BusinessObjects SDK: a failure of the platform, with the causes attached to it.
package com.businessobjects.sdk.core;

import java.util.ArrayList;
import java.util.List;

public class CoreException extends RuntimeException {
    private final List<Throwable> causes = new ArrayList<>();

    public CoreException(String message) { super(message); }
    public List<Throwable> getAttachedCauses() { return causes; }
}
