/* Stand-in for the Weibo sign-in SDK's error (the service can't be reached here): never produced, the stand-in always approves. */
package com.sina.weibo.sdk.auth;

public class WbConnectErrorMessage {
}
