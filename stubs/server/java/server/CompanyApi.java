/* Part of the API server replacement: the endpoints of companies, tenders and home services. */
package server;

class CompanyApi {
    static void register(ApiServer s) {
    }
}
