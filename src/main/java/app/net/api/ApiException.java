/*
 * Checked I/O failure for API calls that can carry a detail string alongside the message, or wrap
 * a cause.
 */
package app.net.api;

import java.io.IOException;

public class ApiException extends IOException {
    public String detail;

    public ApiException() {
    }

    public ApiException(String message, String detail) {
        super(message);
        this.detail = detail;
    }

    public ApiException(String message, Throwable cause) {
        super(message, cause);
    }
}
