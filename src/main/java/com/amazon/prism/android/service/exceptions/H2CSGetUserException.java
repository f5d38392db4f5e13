package com.amazon.prism.android.service.exceptions;

/** H2CSGetUserException is used to hold exception when we fail to get the user from H2CS
 */
public class H2CSGetUserException extends Exception implements CustomException {

  public H2CSGetUserException(String message) {
    super(message);
  }

  /**
   * Always reports not retryable. This type is not a PrismException, so it does not inherit that
   * default.
   */
  @Override
  public boolean isRetryable() {
    return false;
  }
}
