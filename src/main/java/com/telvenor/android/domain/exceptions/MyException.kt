/*
 * App error types that each carry a numeric code and the original throwable, letting callers
 * branch on the subclass.
 */
package com.telvenor.android.domain.exceptions

/**
 * The private constructor keeps subclasses to those nested here; error is not passed to Exception,
 * so cause stays null.
 */
abstract class MyException private constructor(
    val code: Int,
    val error: Throwable
) : Exception() {

    class InternetConnectionException(code: Int, e: Exception) : MyException(code, e)
    class JsonException(code: Int, e: Exception) : MyException(code, e)
    class NetworkCallCancelException(code: Int, e: Exception) : MyException(code, e)
    class ServerNotAvailableException(code: Int, e: Exception) : MyException(code, e)
    class DatabaseException(code: Int, e: Exception) : MyException(code, e)
    class UnknownException(code: Int, e: Exception) : MyException(code, e)
    class SlowNetworkOrNoInternetConnection(code: Int, e: Exception) : MyException(code, e)
    class SSLException(code: Int, e: Exception) : MyException(code, e)
}
