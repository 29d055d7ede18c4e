/*
 * Provides the app's Android entry activity, inheriting all behavior unchanged from Capacitor's
 * BridgeActivity.
 */
package app.selrivik.app;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
