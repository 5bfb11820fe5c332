package com.telvenor.android.network

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

import java.net.URI
import java.util.ArrayList

// Keeps only the cookies of the last saved response, in memory, and hands them to requests for the same host.
open class MemoryCookieJar : CookieJar {
  private var cookies: List<Cookie>? = ArrayList()
  private var cookieHost: String? = null

  override fun loadForRequest(url: HttpUrl): List<Cookie> {
    // Returns an empty list when nothing was saved, no host was recorded, or the request URL has
    // no readable host.
    val saved = cookies ?: return ArrayList()
    val savedHost = cookieHost ?: return ArrayList()
    val requestHost = hostOf(url) ?: return ArrayList()
    // Only the host is compared, ignoring case, so port and path don't matter and a subdomain is
    // not a match.
    if (!savedHost.equals(requestHost, ignoreCase = true)) {
      return ArrayList()
    }
    return saved
  }

  override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
    // This replaces the previous cookies rather than merging with them. A URL without a host
    // leaves the host null, so later lookups return empty.
    this.cookies = cookies
    this.cookieHost = hostOf(url)
  }

  private fun hostOf(url: HttpUrl): String? {
    return try {
      URI(url.toString()).host
    } catch (e: Exception) {
      null
    }
  }
}
