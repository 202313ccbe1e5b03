package uqu.edu.sa.Model;

/**
 * A supervising report row; the report screens declare a field of this type.
 */
public class StudentSupervisingReportsItem {
}
