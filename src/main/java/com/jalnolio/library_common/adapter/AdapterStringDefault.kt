/*
 * A Gson String adapter whose read never returns null: JSON null and any read failure both yield
 * an empty string, while write emits the value as given.
 */
package com.jalnolio.library_common.adapter

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

import java.io.IOException

class AdapterStringDefault : TypeAdapter<String>() {

    @Throws(IOException::class)
    override fun write(out: JsonWriter?, value: String?) {
        out?.value(value)
    }

    // JSON null and unreadable values become an empty string
    override fun read(reader: JsonReader?): String {
        return try {
            if (reader?.peek() == JsonToken.NULL) {
                reader.nextNull()
                ""
            } else {
                // A number comes back as text, so 5 gives "5", while a boolean, object or array
                // throws and becomes "".
                reader?.nextString() ?: ""
            }
        } catch (e: Exception) {
            ""
        }
    }
}
