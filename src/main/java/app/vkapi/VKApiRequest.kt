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

open class VKApiRequest<T>(var methodName:String):ApiCommand<T>(), VKApiResponseParser<T>{
    /**
     * Kept in insertion order. onExecute writes lang, device_id and v here, replacing any earlier
     * values under those keys.
     */
    val args:LinkedHashMap<String, String> = LinkedHashMap()

    @Throws(VKApiException::class)
    override fun parse(json: String): T{
        return try{
            parseObject(JSONObject(json))
        }catch(e:Throwable){
            throw VKApiExecutionException(-2, methodName, true, "["+methodName+"] "+e.localizedMessage)
        }
    }

    @Throws(InterruptedException::class, IOException::class, VKApiException::class)
    public override fun onExecute(manager:VKApiManager):T{
        val config:VKApiConfig=manager.config
        args["lang"]=config.lang
        args["device_id"]=config.deviceId.value
        args["v"]=config.version
        // The request is built from this copy, so later changes to args do not reach it.
        val params=LinkedHashMap<String, String>()
        params.putAll(args)
        val version=config.version
        // These checks run after args has been written, so args is already changed even when they
        // throw.
        if(methodName.isBlank()){
            throw IllegalArgumentException("method is null or empty")
        }
        if(version.isBlank()){
            throw IllegalArgumentException("version is null or empty")
        }
        val call:com.vk.api.sdk.chain.b_2<T> =com.vk.api.sdk.chain.d_2(manager,
            manager.executor,
            com.vk.api.sdk.okhttp.b_2.a_2().apply{
                a=methodName
                b=version
                c.putAll(params)
            },
            manager.config.deviceId.value,
            manager.config.lang,
            this
        )
        val limitedCall:com.vk.api.sdk.chain.b_2<T> =com.vk.api.sdk.chain.g_2(manager, Integer.MAX_VALUE, call)
        val tokenCall:com.vk.api.sdk.chain.b_2<T> =com.vk.api.sdk.chain.c_2(manager, limitedCall)
        val callWithRetries:com.vk.api.sdk.chain.b_2<T> =com.vk.api.sdk.chain.f_2(manager, Integer.MAX_VALUE, tokenCall)
        val backoff=com.vk.api.sdk.utils.a_2(1000L, 60000L, 1.5f)
        val context=com.vk.api.sdk.chain.a_2()
        var lastException:VKApiException? =null
        // Retries with backoff on internal server errors and illegal responses
        while(backoff.c<=Integer.MAX_VALUE){
            if(backoff.c>0){
                Thread.sleep(backoff.b)
            }
            try{
                return callWithRetries.a(context)!!
            }catch(e:VKApiExecutionException){
                lastException=e
                // Only internal server errors are retried. Any other execution error is rethrown
                // at once.
                if(e.isInternalServerError){
                    config.logger.log(
                        Logger.LogLevel.WARNING,
                        "",
                        e
                    )
                    backoff.a()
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
                backoff.a()
            }
        }
        // The last caught exception is preferred over the generic one.
        throw lastException ?: VKApiException("api-call failed due to retry limits, but no exception has tracked")
    }

    @Throws(Exception::class)
    open fun parseObject(obj:JSONObject):T{
        throw NullPointerException()
    }
}
