/*
 * Base request for the VK Android SDK that both runs a method call and parses its JSON reply.
 * onExecute adds language, device id and API version to args and builds an OkHttp method call. It
 * wraps that call in validation, credential-observer and internal-error-retry chain calls, then
 * drives the chain inside its own backoff loop. parse turns the reply into a JSONObject and passes
 * it to parseObject, which subclasses override.
 */
package app.vkapi

import com.vk.api.sdk.VKApiConfig
import com.vk.api.sdk.VKApiManager
import com.vk.api.sdk.VKApiResponseParser
import com.vk.api.sdk.exceptions.VKApiException
import com.vk.api.sdk.exceptions.VKApiExecutionException
import com.vk.api.sdk.exceptions.VKApiIllegalResponseException
import com.vk.api.sdk.internal.ApiCommand
import com.vk.api.sdk.utils.log.Logger
import java.io.IOException
import org.json.JSONObject
import com.vk.api.sdk.chain.ChainArgs
import com.vk.api.sdk.chain.ChainCall
import com.vk.api.sdk.chain.InvalidCredentialsObserverChainCall
import com.vk.api.sdk.chain.MethodChainCall
import com.vk.api.sdk.chain.InternalErrorRetryChainCall
import com.vk.api.sdk.chain.ValidationHandlerChainCall
import com.vk.api.sdk.okhttp.OkHttpMethodCall
import com.vk.api.sdk.utils.ExponentialBackoff

open class VKApiRequest<T>(var methodName:String):ApiCommand<T>(), VKApiResponseParser<T>{
    val args:LinkedHashMap<String, String> = LinkedHashMap()

    @Throws(VKApiException::class)
    override fun parse(json: String): T{
        return try{
            parseObject(JSONObject(json))
        }catch(e:Throwable){
            // Any failure while parsing, including one thrown by parseObject, becomes an execution
            // error with code -2 whose message starts with the method name in brackets.
            throw VKApiExecutionException(-2, methodName, true, "["+methodName+"] "+e.localizedMessage)
        }
    }

    @Throws(InterruptedException::class, IOException::class, VKApiException::class)
    public override fun onExecute(manager:VKApiManager):T{
        val config:VKApiConfig=manager.config
        args["lang"]=config.lang
        args["device_id"]=config.deviceId.value
        args["v"]=config.version
        val params=LinkedHashMap<String, String>()
        // The call builder gets a copy, so it holds args as they stand at this point.
        params.putAll(args)
        val version=config.version
        if(methodName.isBlank()){
            throw IllegalArgumentException("method is null or empty")
        }
        if(version.isBlank()){
            throw IllegalArgumentException("version is null or empty")
        }
        val call:ChainCall<T> =MethodChainCall(manager,
            manager.executor,
            OkHttpMethodCall.Builder().apply{
                method(methodName)
                version(version)
                args(params)
            },
            manager.config.deviceId.value,
            manager.config.lang,
            this
        )
        val limitedCall:ChainCall<T> =ValidationHandlerChainCall(manager, Integer.MAX_VALUE, call)
        val tokenCall:ChainCall<T> =InvalidCredentialsObserverChainCall(manager, limitedCall)
        val callWithRetries:ChainCall<T> =InternalErrorRetryChainCall(manager, 4, tokenCall)
        val backoff=ExponentialBackoff(1000L, 60000L, 1.5f)
        val context=ChainArgs()
        var lastException:VKApiException? =null
        // Retries with backoff on internal server errors and illegal responses
        while(backoff.errorsCount<=4){
            if(backoff.errorsCount>0){
                Thread.sleep(backoff.delayMs)
            }
            try{
                // A null result from the chain throws NullPointerException here.
                return callWithRetries.call(context)!!
            }catch(e:VKApiExecutionException){
                lastException=e
                if(e.isInternalServerError){
                    config.logger.log(
                        Logger.LogLevel.WARNING,
                        "",
                        e
                    )
                    backoff.onError()
                }else{
                    throw e
                }
            }catch(e:VKApiIllegalResponseException){
                lastException=e
                config.logger.log(
                    Logger.LogLevel.WARNING,
                    "",
                    e
                )
                backoff.onError()
            }
        }
        // Reached only after the loop ends, so the last recorded exception is rethrown.
        throw lastException ?: VKApiException("api-call failed due to retry limits, but no exception has tracked")
    }

    @Throws(Exception::class)
    open fun parseObject(obj:JSONObject):T{
        throw NullPointerException()
    }
}
