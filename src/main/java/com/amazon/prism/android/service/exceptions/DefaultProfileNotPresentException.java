package com.amazon.prism.android.service.exceptions;

/** DefaultProfileNotPresentException specifies if the customer does not have default profile
 *
 */
public class DefaultProfileNotPresentException extends PrismException {

  private static final String EXCEPTION_MESSAGE = "Default profile not present";

  public DefaultProfileNotPresentException(final String message) {
    super(message);
  }

  /**
   * Uses the fixed message when the caller gives none.
   */
  public DefaultProfileNotPresentException() {
    super(EXCEPTION_MESSAGE);
  }

  /**
   * Never retryable, which overrides the PrismException default of true.
   */
  @Override
  public boolean isRetryable() {
    return false;
  }
}
