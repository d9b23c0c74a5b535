package com.brarimex.uikit;

/**
 * uikit switches.
 */
public class Config {
	/** When false, focus scaling is skipped and layout-param animations jump to their end. */
	public static boolean isHighPerformance = true;
}
