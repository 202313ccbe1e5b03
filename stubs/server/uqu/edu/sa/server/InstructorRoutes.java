package uqu.edu.sa.server;

/**
 * Part of the stand-in for the university's web services: instructor services. Data: data/instructor.json.
 * This area's developer registers its routes here (see stubs/server/README.md).
 */
final class InstructorRoutes {

    private InstructorRoutes() {
    }

    static void register(UquServer server) {
    }
}
