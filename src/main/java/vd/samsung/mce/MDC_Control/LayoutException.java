/*
 * Checked exception holding only a message, which only this package can construct.
 */
package vd.samsung.mce.MDC_Control;

public class LayoutException extends Exception {

	LayoutException(String s) {
		super(s);
	}
	
}
