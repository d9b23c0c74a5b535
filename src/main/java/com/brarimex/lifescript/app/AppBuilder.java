/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package com.brarimex.lifescript.app;

public final class AppBuilder {

}
