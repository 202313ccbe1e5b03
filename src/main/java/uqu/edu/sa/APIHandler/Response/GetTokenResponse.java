/*
 * Holds the reply to a token request for an employee id. Its data reuses the nested Data of
 * LoginResponse, so Gson reads the same profile shape that login returns.
 */
package uqu.edu.sa.APIHandler.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the reply to asking a token for an employee id.
 */
public class GetTokenResponse {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Null when the reply carries no data key.
     */
    @SerializedName("data")
    @Expose
    private LoginResponse.Data data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    /**
     * The profile of the user logged in as, with its own token, as the login answers it.
     */
    public LoginResponse.Data getData() {
        return data;
    }
}
