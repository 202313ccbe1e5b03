package uqu.edu.sa.server;

/**
 * Part of the stand-in for the university's web services: student and HE-student services. Data: data/student.json.
 * This area's developer registers its routes here (see stubs/server/README.md).
 */
final class StudentRoutes {

    private StudentRoutes() {
    }

    static void register(UquServer server) {
    }
}
