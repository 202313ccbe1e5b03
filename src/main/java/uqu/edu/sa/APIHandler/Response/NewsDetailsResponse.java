package uqu.edu.sa.APIHandler.Response;

/**
 * Reply of one news item: the envelope and item of BaseResponse, under the name the route uses.
 */
public class NewsDetailsResponse extends BaseResponse {
}
