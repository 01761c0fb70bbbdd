/*
 * Receives an exception with the name of the method that raised it; GaiaClient passes
 * "onPermissionsNeeded".
 */
package com.seltatra.gaia.client.core;

public interface ExceptionListener {

    void onException(String methodName, Exception e);
}
