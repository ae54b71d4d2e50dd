/*
 * Adapts Retrofit callbacks into TaskCallback results. A 2xx status passes the body straight to
 * onTaskSuccess. An error status or a transport failure becomes a FendatiaException carrying an
 * ErrorCode and goes to onTaskFailed. Error bodies are read as JSON ErrorMessageResult, while
 * thrown exceptions are sorted by type. A null handler turns every outcome into a no-op.
 */
package app.network

import app.resources.AppResources
import callback.TaskCallback
import com.fendatia.core.errorhandling.exception.FendatiaException
import com.fendatia.core.network.connection.error.dao.result.ErrorMessageResult
import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.JsonSyntaxException
import app.errors.ErrorCode
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal open class ApiCallback<T> constructor(
        private val responseHandler: TaskCallback<T>?
) : Callback<T> {

    override fun onResponse(call: Call<T>, response: Response<T>) {
        if(response.isSuccessful) {
            responseHandler?.onTaskSuccess(response.body())
        } else {
            val error = response.errorBody()?.let {
                // The fallback joins code and reason with no separator, so 404 and "Not Found"
                // give "404Not Found". It is used only when a known code arrives without a
                // message.
                parseErrorResponse(it, "${response.code()}${response.message()}")
            } ?: FendatiaException(ErrorCode.UNKNOWN)
            responseHandler?.onTaskFailed(error)
        }
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        responseHandler?.onTaskFailed(toFendatiaException(t))
    }

    private fun parseErrorResponse(errorBody: ResponseBody, fallbackMessage: String): FendatiaException {
        return try {
            val errorResult = Gson().fromJson(errorBody.charStream(), ErrorMessageResult::class.java)
            // A missing or unrecognised errorCode yields UNKNOWN, and the server's message is
            // dropped.
            val errorCode = errorResult?.let { ErrorCode.fromString(it.errorCode) }
            if (errorCode != null) {
                FendatiaException(errorCode, errorResult?.message ?: fallbackMessage)
            } else {
                FendatiaException(ErrorCode.UNKNOWN)
            }
        } catch (e: JsonSyntaxException) {
            FendatiaException(ErrorCode.UNKNOWN)
        } catch (e: JsonIOException) {
            FendatiaException(ErrorCode.UNKNOWN)
        }
    }

    private fun toFendatiaException(e: Throwable): FendatiaException {
        // Host and connect failures count as NO_INTERNET_CONNECTION only when the device reports
        // no connection. Timeouts always count as SERVER_UNREACHABLE, and everything else as
        // INTERNAL_ERROR, with the original throwable attached.
        return when(e) {
            is UnknownHostException, is ConnectException ->
                if (!AppResources.connectionManager.hasInternetConnection()) FendatiaException(ErrorCode.NO_INTERNET_CONNECTION, throwable = e)
                else FendatiaException(ErrorCode.SERVER_UNREACHABLE, throwable = e)
            is SocketTimeoutException -> FendatiaException(ErrorCode.SERVER_UNREACHABLE, throwable = e)
            else -> FendatiaException(ErrorCode.INTERNAL_ERROR, throwable = e)
        }
    }
}
