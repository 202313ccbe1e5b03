package uqu.edu.sa.server;

/**
 * Part of the stand-in for the university's web services: general services (news, events, pages, contacts,
 * society search, locations, transactions, claims, study plans). Data: data/general.json.
 * This area's developer registers its routes here (see stubs/server/README.md).
 */
final class GeneralRoutes {

    private GeneralRoutes() {
    }

    static void register(UquServer server) {
    }
}
