package uqu.edu.sa.APIHandler.ResponseOracle;

/**
 * Reply of one supervised student's report: the envelope and rows of
 * InstructorSupervisingReportStudentDetails, under the name the route uses.
 */
public class InstructorsSupervisingStudentDetailsResponse extends InstructorSupervisingReportStudentDetails {
}
