/*
 * Empty common supertype for the request classes, letting them be handled through one type; it
 * adds no fields of its own.
 */
package com.cx.commonlib.network.request;

public class BaseRequest {
}
