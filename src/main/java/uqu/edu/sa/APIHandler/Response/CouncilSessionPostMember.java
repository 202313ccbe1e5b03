package uqu.edu.sa.APIHandler.Response;

/**
 * Reply to posting a council session's attendance: the status ("succeed") and message of
 * postCouncilSessionMembersResponse, under the name the callers use.
 */
public class CouncilSessionPostMember extends postCouncilSessionMembersResponse {
}
