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

import h.x

import j.a.c.c.b

import java.net.CookieManager
import java.net.CookiePolicy
import java.util.concurrent.TimeUnit

import retrofit2.adapter.rxjava2.g_2
import retrofit2.r

fun createHttpClient(): x {

  // Configured here but never attached to the client.
  val cookieManager = CookieManager()
  cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL)

  val loggingInterceptor = h.h0.a()
  loggingInterceptor.e(h.h0.a.a_2.NONE)
  val builder = x.b_2()
  builder.d(120L, TimeUnit.SECONDS)
  builder.f(120L, TimeUnit.SECONDS)
  builder.a(loggingInterceptor)
  // Every service below shares this one client, so they also share this jar. A saved response from
  // any of the hosts overwrites the cookies kept for all the others.
  builder.e(MemoryCookieJar())
  return builder.b()
}

val networkModule = b {
  // One client is built here, and each service below fetches that same instance with get.
  single { createHttpClient() }
  single {
    val httpClient = get<x>()
    val builder = r.b_2()
    // The base URL keeps its trailing slash so relative endpoint paths resolve under the path
    // segment rather than replacing it.
    builder.c("https://beta-host.example/main_api/")
    builder.g(httpClient)
    builder.b(retrofit2.w.a.a.f())
    builder.a(g_2.d())
    builder.e().b(FormIdApi::class.java)
  }
  single {
    val httpClient = get<x>()
    val builder = r.b_2()
    builder.c("https://beta-host.example/main_api/")
    builder.g(httpClient)
    builder.b(retrofit2.w.a.a.f())
    builder.a(g_2.d())
    builder.e().b(PupilApi::class.java)
  }
  single {
    val httpClient = get<x>()
    val builder = r.b_2()
    builder.c("https://beta-host.example/main_api/")
    builder.g(httpClient)
    builder.b(retrofit2.w.a.a.f())
    builder.a(g_2.d())
    builder.e().b(ApiService::class.java)
  }
  single {
    val httpClient = get<x>()
    val builder = r.b_2()
    builder.c("https://beta-host.example/main_api/")
    builder.g(httpClient)
    builder.b(retrofit2.w.a.a.f())
    builder.a(g_2.d())
    builder.e().b(AgentAccountApi::class.java)
  }
  single {
    val httpClient = get<x>()
    val builder = r.b_2()
    // This service is on a different host from the beta-host services. It only gets cookies back
    // when the last saved response came from its own host.
    builder.c("https://gamma-host.example/second_api/")
    builder.g(httpClient)
    builder.b(retrofit2.w.a.a.f())
    builder.a(g_2.d())
    builder.e().b(ApiMarker::class.java)
  }
  single {
    val httpClient = get<x>()
    val builder = r.b_2()
    builder.c("https://delta-host.example/info_api/")
    builder.g(httpClient)
    builder.b(retrofit2.w.a.a.f())
    builder.a(g_2.d())
    builder.e().b(AppUpdateApi::class.java)
  }
  single {
    val httpClient = get<x>()
    val builder = r.b_2()
    builder.c("https://www.epsilon-host.example/portal/")
    builder.g(httpClient)
    builder.b(retrofit2.w.a.a.f())
    builder.a(g_2.d())
    builder.e().b(ConversationApi::class.java)
  }
  single {
    val httpClient = get<x>()
    val builder = r.b_2()
    builder.c("https://zeta-host.example/service_api/")
    builder.g(httpClient)
    builder.b(retrofit2.w.a.a.f())
    builder.a(g_2.d())
    builder.e().b(SchoolAdminApi::class.java)
  }
  single {
    val httpClient = get<x>()
    val builder = r.b_2()
    builder.c("https://alpha-host.example/standard_api/")
    builder.g(httpClient)
    builder.b(retrofit2.w.a.a.f())
    builder.a(g_2.d())
    builder.e().b(RecordApi::class.java)
  }
  single {
    val httpClient = get<x>()
    val builder = r.b_2()
    builder.c("https://beta-host.example/standard_api/")
    builder.g(httpClient)
    builder.b(retrofit2.w.a.a.f())
    builder.a(g_2.d())
    builder.e().b(SchoolSetupApi::class.java)
  }
  single {
    val httpClient = get<x>()
    val builder = r.b_2()
    builder.c("https://beta-host.example/main_api/")
    builder.g(httpClient)
    builder.b(retrofit2.w.a.a.f())
    builder.a(g_2.d())
    builder.e().b(ShipmentApi::class.java)
  }
}
