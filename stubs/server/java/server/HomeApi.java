/* Part of the API server replacement: the endpoints of home tab, city, search, credit and messages. */
package server;

class HomeApi {
    static void register(ApiServer s) {
    }
}
