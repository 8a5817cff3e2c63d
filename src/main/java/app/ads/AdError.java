package app.ads;

import com.google.android.gms.ads.internal.client.zze;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A class for holding information about an encountered error.
 */
public class AdError {

    private final String message;
    private final String domain;
    private final int code;
    /**
     * The final fields mean a cause must exist before this error, so cause chains cannot loop.
     */
    private final AdError cause;

    /**
     * Initializes a new {@link AdError} and returns a reference to it.
     *
     * @param errorCode Code used to identify the error.
     * @param message   String message related to the error.
     * @param domain    The domain of the error.
     * @param cause     If this error was caused by another upstream error, pass a reference
     *                  to that error here.
     */
    public AdError(
            int errorCode,
            String message,
            String domain,
            AdError cause) {
        this.code = errorCode;
        this.message = message;
        this.domain = domain;
        this.cause = cause;
    }

    /**
     * Initializes a new {@link AdError}.
     *
     * @param errorCode Code used to identify the error.
     * @param message   String message related to the error.
     * @param domain    The domain of the error.
     */
    public AdError(int errorCode, String message, String domain) {
        this(errorCode, message, domain, null);
    }

    /**
     * Returns the error code.
     */
    public int getCode() {
        return this.code;
    }

    /**
     * Returns the error domain.
     */
    public String getDomain() {
        return this.domain;
    }

    /**
     * Returns the error message.
     */
    public String getMessage() {
        return message;
    }

    /**
     * Only one level of cause is carried over. The cause's own cause is dropped here.
     */
    public final zze toClientError() {
        zze cause = null;
        if (this.cause != null) {
            String causeDomain = this.cause.domain;
            String causeMessage = this.cause.message;
            int causeCode = this.cause.code;
            cause = new zze(causeCode, causeMessage, causeDomain, null, null);
        }
        int code = this.code;
        String message = this.message;
        String domain = this.domain;
        return new zze(code, message, domain, cause, null);
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("Code", this.code);
        // With org.json, putting a null value removes the key, so a null message or domain is left
        // out.
        json.put("Message", this.message);
        json.put("Domain", this.domain);
        if (this.cause == null) {
            // A missing cause is written as the string "null", not as JSON null.
            json.put("Cause", "null");
        } else {
            // Recurses through the whole cause chain, one nested object per level.
            json.put("Cause", this.cause.toJson());
        }
        return json;
    }

    @Override
    public String toString() {
        String errorOutput = "Error forming toString output.";
        try {
            // Indented by two spaces. A JSONException falls back to the fixed text above.
            return this.toJson().toString(2);
        } catch (JSONException jsonException) {
        }
        return errorOutput;
    }
}
