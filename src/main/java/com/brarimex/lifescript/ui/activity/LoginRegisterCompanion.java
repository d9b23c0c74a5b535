/*
 * Member-less class; LoginRegisterAction stores LoginRegisterActivity.Companion in variables of
 * this type.
 */
package com.brarimex.lifescript.ui.activity;

public class LoginRegisterCompanion {
}
