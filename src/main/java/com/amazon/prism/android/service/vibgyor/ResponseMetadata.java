/*
 * Fixed set of response outcomes, each pairing a code string with a readable message. Codes
 * starting AP-2 mark success, AP-4 codes refusals tied to the app, customer permission, active
 * profile or device type, and AP-5 codes failures fetching data, with AP-5999 as the catch-all.
 * The KEY_ constants hold key names kept alongside; the enum itself does not use them.
 */
package com.amazon.prism.android.service.vibgyor;

/**
 * Metadata associated with a customer's profile client service responses.
 * Maps status codes to message strings.
 */
public enum ResponseMetadata {
  SUCCESS("AP-2000","Success"),
  NOT_ALLOWLISTED("AP-4001", "App is not allow-listed by Amazon Profile Client."),
  DENIED("AP-4002", "The customer has not granted permission to share the profile id."),
  UNSUPPORTED_FOR_ACTIVE_PROFILE("AP-4003", "This operation is not supported for the current active profile."),
  NOT_ENABLED("AP-4004","Feature is not enabled for current device type"),
  FAILED_PROFILE("AP-5002","Unable to get profile"),
  FAILED_DIRECTED_ID("AP-5003","Unable to get directed id"),
  FAILED_AUTH_PROOF("AP-5004","Unable to get auth token"),
  FAILED_UNKNOWN("AP-5999","Unknown failure");

  public static final String KEY_CODE = "code";
  public static final String KEY_MESSAGE = "message";
  public static final String KEY_PROFILE_ID = "profileId";

  /**
   * Set only in the constructor and never reassigned, so each constant's code and message stay
   * fixed.
   */
  private String code;
  private String message;

  public final String getCode() {
    return code;
  }

  public final String getMessage() {
    return message;
  }

  ResponseMetadata(String code, String message) {
    this.code = code;
    this.message = message;
  }
}
