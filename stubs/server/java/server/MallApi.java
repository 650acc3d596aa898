/* Part of the API server replacement: the endpoints of materials mall, discounts, cart, orders and payment. */
package server;

class MallApi {
    static void register(ApiServer s) {
    }
}
