package com.amazon.prism.android.service.exceptions;

/** NetworkNotConnectedException is used when the Network is not connected.
 *
 */
public class NetworkNotConnectedException extends PrismException {

  public NetworkNotConnectedException(final String message) {
    super(message);
  }

  /**
   * Not retryable, which overrides the PrismException default of true.
   */
  @Override
  public boolean isRetryable() {
    return false;
  }
}
