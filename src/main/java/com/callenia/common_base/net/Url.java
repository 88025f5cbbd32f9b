/*
 * Base addresses for the RxHttp client: baseUrl is marked as the default domain, and mock is
 * registered as a named alternate domain.
 */
package com.callenia.common_base.net;

import rxhttp.wrapper.annotation.DefaultDomain;
import rxhttp.wrapper.annotation.Domain;

public class Url {
    @DefaultDomain
    public static String baseUrl = "https://www.naming-service.example/api";

    @Domain(name = "mock")
    public static String mock = "http://test.naming-service.example:3000/mock/33/";
}
