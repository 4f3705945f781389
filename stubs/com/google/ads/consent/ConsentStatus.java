package com.google.ads.consent;

/**
 * Stand-in for the consent status of Google's consent SDK, an ad service that no reachable
 * registry serves: just the statuses that the app names.
 */
public enum ConsentStatus {
    UNKNOWN,
    NON_PERSONALIZED,
    PERSONALIZED
}
