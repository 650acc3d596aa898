/* Stand-in for the QQ sign-in SDK's error (the service can't be reached here): never produced, the stand-in always approves. */
package com.tencent.tauth;

public class UiError {
}
