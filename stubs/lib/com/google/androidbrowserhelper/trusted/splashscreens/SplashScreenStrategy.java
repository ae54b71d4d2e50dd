/* Stand-in for Android Browser Helper (com.google.androidbrowserhelper), which no registry here serves:
 * the splash-screen strategy type that the Auth0 SDK passes (always null). */
package com.google.androidbrowserhelper.trusted.splashscreens;

public interface SplashScreenStrategy {
}
