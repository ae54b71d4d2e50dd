package com.tortavik.lens.helpers

/**
 * Holds four mutable settings, each starting as an empty string.
 */
class TortavikLensCredentials {
  var username: String = ""
  var apiKey: String = ""
  var clientId: String = ""
  var url: String = ""
}
