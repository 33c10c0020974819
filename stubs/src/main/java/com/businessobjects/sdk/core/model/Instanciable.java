// Stand-in for the SAP BusinessObjects SDK: marker of the types Core.create makes.
package com.businessobjects.sdk.core.model;

public interface Instanciable {
}
