package com.common.lib.config;

/**
 * Server addresses and the debug switch. SERVER_URL is only the default base: a non-empty MMKV
 * "BASE_URL" (set on the configure page) takes its place for every request.
 */
public final class ServerConfig {

    /**
     * Default base address of the API; relative request paths are joined to it, so it ends with "/".
     */
    public static final String SERVER_URL = "https://api.d5meta.example/";

    /**
     * Multipart upload endpoint, relative to the base address. Answers with the uploaded files'
     * URLs in the order they were sent.
     */
    public static final String UPLOAD_FILE_URL = "file/upload";

    /**
     * Score shop page. Filled with String.format(token, millis, ua): the URL-encoded login token,
     * the request time in ms and the "1|os|brandmodel|version" agent string.
     */
    public static final String SERVER_INTEGRAL = "https://shop.d5meta.example/score/index.html?token=%s&t=%s&ua=%s";

    /**
     * Enables logging, Bugly's debug mode and the server configure page (long press on login).
     */
    public static final boolean isDebug = true;

    private ServerConfig() {
    }
}
