package uqu.edu.sa.server;

/**
 * Part of the stand-in for the university's web services: councils (sessions, topics, members,
 * attendance). Data: data/councils.json.
 * This area's developer registers its routes here (see stubs/server/README.md).
 */
final class CouncilRoutes {

    private CouncilRoutes() {
    }

    static void register(UquServer server) {
    }
}
