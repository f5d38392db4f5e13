package com.amazon.prism.android.service.exceptions;

/** CustomException lets an exception state whether the failed operation may be retried.
 */
public interface CustomException {

  /** isRetryable specifies whether the operation can be retried
   * @return {@link boolean} indicating if the operation is retryable
   */
  boolean isRetryable();
}
