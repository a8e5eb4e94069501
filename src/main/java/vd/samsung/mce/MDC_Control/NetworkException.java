/*
 * Checked exception with a message, constructible only inside this package.
 */
package vd.samsung.mce.MDC_Control;

public class NetworkException extends Exception {
	NetworkException(String msg){
		super(msg);
	}
}
