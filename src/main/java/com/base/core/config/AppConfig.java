package com.base.core.config;

/**
 * App settings. BASE_URL is the API server's address: the system property "app.base_url" when
 * set, else this machine.
 */
public class AppConfig {
    public static String BASE_URL = System.getProperty("app.base_url", "http://localhost:8080");

    public static boolean DEBUG = false;
}
