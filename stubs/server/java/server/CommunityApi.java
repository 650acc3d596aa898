/* Part of the API server replacement: the endpoints of community. */
package server;

class CommunityApi {
    static void register(ApiServer s) {
    }
}
