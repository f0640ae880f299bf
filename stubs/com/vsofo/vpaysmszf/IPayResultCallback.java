package com.vsofo.vpaysmszf;

/**
 * Stand-in for the SMS payment SDK's result callback (the SDK is not served).
 */
public interface IPayResultCallback {

	void onPayResult(int code, String message, String serialNumber);
}
