/*
 * Checked exception that carries an HTTP-style status code, a string sub-code and a message, and
 * the management client throws it for rejected attributes. Its own message field backs getMessage,
 * so setMessage changes what getMessage returns, while the message given to super is left
 * unchanged.
 */
package com.amazon.prism.android.service.cloudservices;

import java.util.Objects;

public class ServiceError extends Exception {
    private int errorCode;

    private String subCode;

    private String message;

    private Throwable throwable;

    /**
     * Leaves errorCode at 0 and the other fields null until the setters fill them. It is
     * package-private, so only code in this package can call it.
     */
    ServiceError() {

    }

    public ServiceError(final int errorCode, final String subCode,
                        final String message, final Throwable throwable) {
        super(message, throwable);
        this.errorCode = errorCode;
        this.subCode = subCode;
        this.message = message;
        this.throwable = throwable;
    }

    /**
     * Stores the enum's name as the sub-code, so NETWORK_IO becomes the string NETWORK_IO. An
     * error built from the enum therefore equals one built from that string with the same other
     * values.
     */
    public ServiceError(final int errorCode, final SubErrorCodes subErrorCode,
                        final String message, final Throwable throwable) {
        this(errorCode, subErrorCode.name(), message, throwable);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getSubCode() {
        return subCode;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public void setMessage(final String message) {
        this.message = message;
    }

    public void setErrorCode(final int errorCode) {
        this.errorCode = errorCode;
    }

    public void setSubCode(final String subCode) {
        this.subCode = subCode;
    }

    @Override
    public String toString() {
        return "ServiceError{" +
                "errorCode=" + errorCode +
                ", subCode='" + subCode + '\'' +
                ", message='" + message + '\'' +
                ", throwable='" + throwable + '\'' +
                '}';
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // Requires the exact same class, so an instance of a subclass never equals a ServiceError.
        // The four fields are then compared, with null-safe Objects.equals for the references.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final ServiceError that = (ServiceError) o;
        return errorCode == that.errorCode &&
                Objects.equals(subCode, that.subCode) &&
                Objects.equals(message, that.message) &&
                Objects.equals(that.throwable, throwable);
    }

    @Override
    public int hashCode() {
        return Objects.hash(errorCode, subCode, message, throwable);
    }
}
