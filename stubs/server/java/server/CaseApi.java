/* Part of the API server replacement: the endpoints of cases, VR tours and pictures. */
package server;

class CaseApi {
    static void register(ApiServer s) {
    }
}
