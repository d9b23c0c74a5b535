/*
 * Empty final class; it declares no members and carries no behaviour.
 */
package com.brarimex.lifescript.viewmodel;

public final class ChatListCompanion {
}
