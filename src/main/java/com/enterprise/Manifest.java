/*
 * Exposes one custom permission name as a compile-time string constant.
 */
package com.enterprise;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE="com.enterprise.permission.JPUSH_MESSAGE";
  }
}
