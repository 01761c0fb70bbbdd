package com.seltatra.hide.delegate;

/**
 * The app's delegate, handed to and kept by GaiaClient.
 */
public class AppDelegate {
}
