/*
 * Lists the four HTTP verbs a request in the networking layer can use.
 */
package com.solritec.fqyd.read.server.net;

public enum HttpMethod {

    GET,
    POST,
    PUT,
    DELETE
}
