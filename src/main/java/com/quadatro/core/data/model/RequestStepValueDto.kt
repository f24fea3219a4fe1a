package com.quadatro.core.data.model

import androidx.annotation.Keep
import com.google.gson.JsonParser
import java.io.Serializable
import strings.StringDecoder

@Keep
data class RequestStepValueDto(
    val value: Any?
) : Serializable {
    companion object {
        fun create(requestStep: RequestStep): RequestStepValueDto? {
            // A null or empty value gives no DTO at all.
            if (requestStep.value.isNullOrEmpty()) return null
            // Text-like types keep the raw string. Other types are parsed as JSON, and the raw
            // string is kept when that throws.
            if (listOf(ColumnStructure.Type.STRING, ColumnStructure.Type.LONGTEXT, ColumnStructure.Type.URL).contains(requestStep.type)
            ) {
                return RequestStepValueDto(requestStep.value)
            }
            return RequestStepValueDto(
                try {
                    JsonParser().parse(requestStep.value)
                } catch (ex: Exception) {
                    requestStep.value
                }
            )
        }
    }

    override fun toString() = StringDecoder.decode(-226090053725135L) + value + ")"
}
