/*
 * Adds only the s3_2 type to z1_2, passing the f2_2 straight up.
 */
package com.google.protobuf;

public final class i_2 extends z1_2
    implements s3_2 {

  public i_2(f2_2 messageInfo) {
    super(messageInfo);
  }
}
