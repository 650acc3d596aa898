/* Part of the API server replacement: the endpoints of designers and workers. */
package server;

class PeopleApi {
    static void register(ApiServer s) {
    }
}
