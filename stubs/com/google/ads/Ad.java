/*
 * Stand-in for the Google AdMob ad SDK, which no registry here serves: an ad that reports to an
 * AdListener.
 */
package com.google.ads;

public interface Ad {
}
