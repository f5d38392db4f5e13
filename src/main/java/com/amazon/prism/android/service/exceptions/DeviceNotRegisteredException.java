package com.amazon.prism.android.service.exceptions;

/** DeviceNotRegisteredException is used when the device is not registered.
 *
 */
public class DeviceNotRegisteredException extends PrismException {

  public DeviceNotRegisteredException(final String message) {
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
