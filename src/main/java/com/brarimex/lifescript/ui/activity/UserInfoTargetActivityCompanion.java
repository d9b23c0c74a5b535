/*
 * Type of UserInfoTargetActivity.Companion in the callbacks; declares no members at all.
 */
package com.brarimex.lifescript.ui.activity;

public class UserInfoTargetActivityCompanion {
}
