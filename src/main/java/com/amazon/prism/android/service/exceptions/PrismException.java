/*
 * Base checked exception that carries the CustomException retry flag; it reports retryable by
 * default, while DeviceNotRegisteredException and NetworkNotConnectedException override that to
 * false.
 */
package com.amazon.prism.android.service.exceptions;

public class PrismException extends Exception implements CustomException {
  public PrismException(final String message) {
    super(message);
  }

  public PrismException(final Throwable cause) {
    super(cause);
  }

  public PrismException(final String message, final Throwable cause) {
    super(message, cause);
  }

  @Override
  public boolean isRetryable() {
    return true;
  }
}
