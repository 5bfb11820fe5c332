package com.telvenor.android.network

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

import java.net.URI
import java.util.ArrayList

// Keeps the cookies of the last saved response for each host, in memory, and hands them to requests for the same host.
open class MemoryCookieJar : CookieJar {
  private val cookiesByHost = HashMap<String, List<Cookie>>()

  override fun loadForRequest(url: HttpUrl): List<Cookie> {
    // Returns an empty list when nothing was saved, no host was recorded, or the request URL has
    // no readable host.
    val requestHost = hostOf(url) ?: return ArrayList()
    // Only the host is compared, ignoring case, so port and path don't matter and a subdomain is
    // not a match.
    return cookiesByHost[requestHost.lowercase()] ?: ArrayList()
  }

  override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
    // This replaces the previous cookies of the same host rather than merging with them. A URL
    // without a host stores nothing, so lookups for it return empty.
    val host = hostOf(url)
    if (host != null) cookiesByHost[host.lowercase()] = cookies
  }

  private fun hostOf(url: HttpUrl): String? {
    return try {
      URI(url.toString()).host
    } catch (e: Exception) {
      null
    }
  }
}
