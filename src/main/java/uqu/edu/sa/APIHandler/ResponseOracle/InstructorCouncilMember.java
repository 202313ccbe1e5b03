/*
 * Declares no fields or methods, so an instance carries no data.
 */
package uqu.edu.sa.APIHandler.ResponseOracle;

public class InstructorCouncilMember {

}
