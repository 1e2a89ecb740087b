package com.jalnolio.library_common.adapter

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

import java.io.IOException

/**
 * Register for Int fields so a null or malformed value never aborts the whole parse.
 */
class AdapterIntDefault : TypeAdapter<Int>() {

    @Throws(IOException::class)
    override fun write(out: JsonWriter?, value: Int?) {
        out?.value(value)
    }

    // JSON null and unreadable values become 0
    override fun read(reader: JsonReader?): Int {
        return try {
            // nextNull must consume the token, otherwise the reader stays stuck on it.
            if (reader?.peek() == JsonToken.NULL) {
                reader.nextNull()
                0
            } else {
                reader?.nextInt() ?: 0
            }
        } catch (e: Exception) {
            // A non-numeric value such as "abc" gives 0, indistinguishable from a real 0.
            // The unreadable token is skipped so the reader moves on to the next field.
            reader?.skipValue()
            0
        }
    }
}
