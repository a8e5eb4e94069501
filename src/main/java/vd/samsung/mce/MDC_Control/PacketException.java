/*
 * Checked, message-only exception whose constructor is visible only within this package.
 */
package vd.samsung.mce.MDC_Control;

public class PacketException extends Exception {
	PacketException(String msg){
		super(msg);
	}

}
