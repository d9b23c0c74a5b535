/*
 * Empty interface declaring no methods, so implementers supply nothing.
 */
package com.brarimex.lifescript.util;

public interface IflytekSpeechListener {
}
