/*
 * Holds the base, test and storage URLs as fixed constants behind getters on the single INSTANCE;
 * the private constructor prevents other instances.
 */
package com.miretra.android.data.configs;

/*This file contains all api related configuration*/

public final class ApiConfig {
    public static final ApiConfig INSTANCE = new ApiConfig();
    private static final String BASE_URL = "https://api-dev.example/";
    private static final String TEST_BASE_URL = "http://www.mocky.io/";
    private static final String STORAGE_URL = "https://console.firebase.google.com/u/0/project/PROJECT_ID/storage/STORAGE_BUCKET/files/";

    private ApiConfig() {
    }

    public final String getBASE_URL() {
        return BASE_URL;
    }

    public final String getSTORAGE_URL() {
        return STORAGE_URL;
    }

    public final String getTEST_BASE_URL() {
        return TEST_BASE_URL;
    }
}
