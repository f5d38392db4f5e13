/*
 * Lists the three regions that RegionRouter can return.
 */
package com.amazon.prism.android.service.route;

public enum Region {
  NA,
  EU,
  FE,
}
