package uqu.edu.sa.server;

/**
 * Part of the stand-in for the university's web services: employee services (salaries, benefits, absence,
 * contract renewal, send to employees). Data: data/employee.json.
 * This area's developer registers its routes here (see stubs/server/README.md).
 */
final class EmployeeRoutes {

    private EmployeeRoutes() {
    }

    static void register(UquServer server) {
    }
}
