/*
 * Two non-final global flags: DEBUG starts true, IS_SIMULATION starts false.
 */
package com.gartenix.anaesthesia.util;

public class ConstantValue {

	public static boolean DEBUG = true;
	public static boolean IS_SIMULATION = false;

}
