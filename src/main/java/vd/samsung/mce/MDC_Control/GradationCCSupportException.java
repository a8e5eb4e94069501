/*
 * Checked exception holding only a message, which only this package can construct.
 */
package vd.samsung.mce.MDC_Control;

public class GradationCCSupportException extends Exception {

	GradationCCSupportException(String s) {
		super(s);
	}
}
