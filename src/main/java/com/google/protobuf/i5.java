/*
 * Maps each e2_2 constant's ordinal to a fixed case number from 1 to 7, so that code can switch on
 * these numbers.
 */
package com.google.protobuf;

public abstract class i5 {
  /**
   * Sized to hold every e2_2 constant; any ordinal not assigned below keeps the default 0.
   */
  public static final int[] $SwitchMap$com$google$protobuf$e2_2 = new int[e2_2.values().length];

  static {
    // Each entry is guarded on its own: if the loaded e2_2 lacks that constant, the
    // NoSuchFieldError is dropped and the remaining entries still fill in.
    try {
      $SwitchMap$com$google$protobuf$e2_2[e2_2.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$google$protobuf$e2_2[e2_2.NEW_BUILDER.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$google$protobuf$e2_2[e2_2.BUILD_MESSAGE_INFO.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$google$protobuf$e2_2[e2_2.GET_DEFAULT_INSTANCE.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$google$protobuf$e2_2[e2_2.GET_PARSER.ordinal()] = 5;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$google$protobuf$e2_2[e2_2.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 6;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$google$protobuf$e2_2[e2_2.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7;
    } catch (NoSuchFieldError e) {}
  }
}
