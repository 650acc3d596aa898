/* Part of the API server replacement: the endpoints of the Me tab. */
package server;

class MineApi {
    static void register(ApiServer s) {
    }
}
