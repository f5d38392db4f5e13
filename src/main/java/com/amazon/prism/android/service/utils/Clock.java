package com.amazon.prism.android.service.utils;

import java.util.Date;

/**
 * Utility class for getting dates.
 */
public class Clock {

  /**
   * Throws so that even a reflective call cannot create an instance; every member is static.
   */
  private Clock() {
    throw new RuntimeException("No instances!");
  }

  /**
   * Returns the current date
   *
   * @return current date
   */
  public static Date now() {
    // Same as date(): each call returns a new Date at the current system time.
    return date();
  }

  /**
   * Returns the current date
   *
   * @return current date
   */
  public static Date date() {
    return new Date();
  }

  /**
   * Returns a date corresponding to the given epoch time
   *
   * @param epochTime epoch time
   * @return the date corresponding to the given epoch time
   */
  public static Date date(long epochTime) {
    return new Date(epochTime);
  }

  /**
   * Returns the current time as a long
   *
   * @return the current time as a long
   */
  public static long currentTimeMillis() {
    return System.currentTimeMillis();
  }
}
