/*
 * Stand-in for the outside library com.jijon, which no registry serves (see README.md).
 * Nothing calls a member of it, so it is empty.
 */
package com.jijon.net.http;

/**
 * http 프로토콜 정의
 */
public interface HttpDefProtocol {
}
