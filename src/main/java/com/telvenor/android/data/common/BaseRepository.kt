package com.telvenor.android.data.common

import com.google.gson.JsonSyntaxException
import com.google.gson.stream.MalformedJsonException
import com.telvenor.android.model.BaseResponse
import com.telvenor.android.domain.exceptions.MyException
import com.telvenor.android.presentation.utility.Logger
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLHandshakeException
import retrofit2.HttpException

open class BaseRepository {

    suspend fun <R> either(block: suspend () -> R): Either<MyException, R> {
        try {
            val response = block()
            if (response is BaseResponse) {

            }

            return Either.Right(response)

        } catch (e: CancellationException) {
            // Rethrowing lets the caller's coroutine stop as cancelled, while returning Left here
            // would let it carry on as if an ordinary failure had happened.
            throw e
        } catch (e: Exception) {
            // Every other failure prints its stack trace before mapping.
            e.printStackTrace()
            return Either.Left(e.toDomainException())
        }
    }

    /**
     * safeCall, safeApiCall and execute are the names the repositories run either() under.
     */
    suspend fun <R> safeCall(lambda: suspend () -> R): Either<MyException, R> = either(lambda)

    suspend fun <R> safeApiCall(block: suspend () -> R): Either<MyException, R> = either(block)

    suspend fun <R> execute(block: suspend () -> R): Either<MyException, R> = either(block)


    /**
     * Picks a MyException subclass by exception type, checked top to bottom. HTTP errors keep
     * their status code, and the others carry 1000 or 1001. For example, a 504 HttpException
     * becomes SlowNetworkOrNoInternetConnection(504), a 401 falls through to
     * UnknownException(401), and an UnknownHostException becomes
     * InternetConnectionException(1001).
     */
    private fun Exception.toDomainException(): MyException {
        return when (this) {
            is HttpException -> {
                Logger.logDebug("HttpException code : ${code()}")
                if (this is SSLHandshakeException){
                    return MyException.SSLException(1000, this)
                }
                when (code()) {
                    404 -> MyException.ServerNotAvailableException(this.code(), this)
                    422 -> MyException.ServerNotAvailableException(this.code(), this)
                    500 -> MyException.ServerNotAvailableException(this.code(), this)
                    502 -> MyException.JsonException(this.code(), this)
                    504 -> MyException.SlowNetworkOrNoInternetConnection(this.code(), this)
                    else -> MyException.UnknownException(this.code(), this)
                }
            }
            is SSLHandshakeException -> {
                MyException.SSLException(1000, this)
            }
            is CancellationException -> {
                // either() rethrows coroutine cancellation before it reaches this mapping.
                MyException.NetworkCallCancelException(1000, this)
            }
            is ConnectException, is UnknownHostException, is SocketTimeoutException, is SocketException -> {
                MyException.InternetConnectionException(1001, this)
            }
            is IllegalStateException, is JsonSyntaxException, is MalformedJsonException-> {
                MyException.JsonException(1000, this)
            }
            else -> {
                MyException.UnknownException(1000, this)
            }
        }
    }

}
