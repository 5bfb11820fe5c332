/*
 * Builds the app's networking for Koin: one shared OkHttpClient and one Retrofit service per API
 * interface, each with its own base URL. Each service first resolves the client singleton through
 * get, so all of them share the same timeouts, interceptor and MemoryCookieJar. Every base URL
 * passes through serverUrl before Retrofit sees it, so one system property can redirect all
 * services at once.
 */
package com.telvenor.android.network

import com.telvenor.android.api.AgentAccountApi
import com.telvenor.android.api.ApiMarker
import com.telvenor.android.api.ApiService
import com.telvenor.android.api.AppUpdateApi
import com.telvenor.android.api.ConversationApi
import com.telvenor.android.api.FormIdApi
import com.telvenor.android.api.PupilApi
import com.telvenor.android.api.RecordApi
import com.telvenor.android.api.SchoolAdminApi
import com.telvenor.android.api.SchoolSetupApi
import com.telvenor.android.api.ShipmentApi

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import org.koin.dsl.module

import java.net.CookieManager
import java.net.CookiePolicy
import java.util.concurrent.TimeUnit

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Each call builds a new client, but within this module only the client singleton calls it, so the
 * services share a single instance.
 */
fun createHttpClient(): OkHttpClient {

  // Configured here but never attached to the client.
  val cookieManager = CookieManager()
  cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL)

  val loggingInterceptor = HttpLoggingInterceptor()
  // At Level.NONE the interceptor logs nothing; raising the level here turns on logging for every
  // service at once.
  loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE)
  val builder = OkHttpClient.Builder()
  // Connecting and reading may each take up to 120 seconds before a call fails with a timeout; the
  // builder's default write timeout still applies.
  builder.connectTimeout(120L, TimeUnit.SECONDS)
  builder.readTimeout(120L, TimeUnit.SECONDS)
  builder.addInterceptor(loggingInterceptor)
  // Every service below shares this one client, so they also share this jar, which keeps each
  // host's cookies apart.
  builder.cookieJar(MemoryCookieJar())
  return builder.build()
}

// The system property myeo.server (e.g. http://127.0.0.1:8080) points the scheme, host and port of
// every base URL below at another server, keeping the path. Unset, the given URL stays.
fun serverUrl(url: String): String {
  val server = System.getProperty("myeo.server")?.toHttpUrlOrNull() ?: return url
  // Only the scheme, host and port are replaced, so the path and its trailing slash survive;
  // Retrofit's baseUrl rejects a base URL whose path does not end in a slash.
  return url.toHttpUrl().newBuilder()
    .scheme(server.scheme).host(server.host).port(server.port).build().toString()
}

val networkModule = module {
  // Koin creates a single instance when it is first requested and keeps it, so every
  // get<OkHttpClient>() below returns this client.
  single { createHttpClient() }
  single {
    val httpClient = get<OkHttpClient>()
    val builder = Retrofit.Builder()
    builder.baseUrl(serverUrl("https://beta-host.example/main_api/"))
    builder.client(httpClient)
    // Gson maps JSON bodies to and from the interface's types, and the RxJava2 adapter lets
    // interface methods return Rx types such as Single or Observable.
    builder.addConverterFactory(GsonConverterFactory.create())
    builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
    // The returned FormIdApi implementation resolves each relative endpoint path against the base
    // URL above.
    builder.build().create(FormIdApi::class.java)
  }
  single {
    val httpClient = get<OkHttpClient>()
    val builder = Retrofit.Builder()
    builder.baseUrl(serverUrl("https://beta-host.example/main_api/"))
    builder.client(httpClient)
    builder.addConverterFactory(GsonConverterFactory.create())
    builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
    builder.build().create(PupilApi::class.java)
  }
  single {
    val httpClient = get<OkHttpClient>()
    val builder = Retrofit.Builder()
    builder.baseUrl(serverUrl("https://beta-host.example/main_api/"))
    builder.client(httpClient)
    builder.addConverterFactory(GsonConverterFactory.create())
    builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
    builder.build().create(ApiService::class.java)
  }
  single {
    val httpClient = get<OkHttpClient>()
    val builder = Retrofit.Builder()
    builder.baseUrl(serverUrl("https://beta-host.example/main_api/"))
    builder.client(httpClient)
    builder.addConverterFactory(GsonConverterFactory.create())
    builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
    builder.build().create(AgentAccountApi::class.java)
  }
  single {
    val httpClient = get<OkHttpClient>()
    val builder = Retrofit.Builder()
    // This service is on a different host from the beta-host services, so it gets back only the
    // cookies saved from its own host.
    builder.baseUrl(serverUrl("https://gamma-host.example/second_api/"))
    builder.client(httpClient)
    builder.addConverterFactory(GsonConverterFactory.create())
    builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
    builder.build().create(ApiMarker::class.java)
  }
  single {
    val httpClient = get<OkHttpClient>()
    val builder = Retrofit.Builder()
    // AppUpdateApi, ConversationApi, SchoolAdminApi and RecordApi each use a host of their own, so
    // each gets back only the cookies saved from that host.
    builder.baseUrl(serverUrl("https://delta-host.example/info_api/"))
    builder.client(httpClient)
    builder.addConverterFactory(GsonConverterFactory.create())
    builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
    builder.build().create(AppUpdateApi::class.java)
  }
  single {
    val httpClient = get<OkHttpClient>()
    val builder = Retrofit.Builder()
    builder.baseUrl(serverUrl("https://www.epsilon-host.example/portal/"))
    builder.client(httpClient)
    builder.addConverterFactory(GsonConverterFactory.create())
    builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
    builder.build().create(ConversationApi::class.java)
  }
  single {
    val httpClient = get<OkHttpClient>()
    val builder = Retrofit.Builder()
    builder.baseUrl(serverUrl("https://zeta-host.example/service_api/"))
    builder.client(httpClient)
    builder.addConverterFactory(GsonConverterFactory.create())
    builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
    builder.build().create(SchoolAdminApi::class.java)
  }
  single {
    val httpClient = get<OkHttpClient>()
    val builder = Retrofit.Builder()
    builder.baseUrl(serverUrl("https://alpha-host.example/standard_api/"))
    builder.client(httpClient)
    builder.addConverterFactory(GsonConverterFactory.create())
    builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
    builder.build().create(RecordApi::class.java)
  }
  single {
    val httpClient = get<OkHttpClient>()
    val builder = Retrofit.Builder()
    // This is the same host as the main_api services but a different path; the jar keys only by
    // host, so SchoolSetupApi shares their cookies.
    builder.baseUrl(serverUrl("https://beta-host.example/standard_api/"))
    builder.client(httpClient)
    builder.addConverterFactory(GsonConverterFactory.create())
    builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
    builder.build().create(SchoolSetupApi::class.java)
  }
  single {
    val httpClient = get<OkHttpClient>()
    val builder = Retrofit.Builder()
    // This is the same base URL as FormIdApi, PupilApi, ApiService and AgentAccountApi, so a
    // response to any of them replaces the cookies all of them send.
    builder.baseUrl(serverUrl("https://beta-host.example/main_api/"))
    builder.client(httpClient)
    builder.addConverterFactory(GsonConverterFactory.create())
    builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
    builder.build().create(ShipmentApi::class.java)
  }
}
