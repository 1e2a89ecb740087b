/*
 * Gson adapter that writes a PaymentMethodType as its identifier string and reads it back by
 * looking up that identifier; it takes effect once registered with Gson for this type.
 */
package ch.datatrans.payment;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * Converts {@link PaymentMethodType} to its string identifier and back.
 */
class PaymentMethodTypeAdapter implements JsonSerializer<PaymentMethodType>, JsonDeserializer<PaymentMethodType> {

    @Override
    public JsonElement serialize(PaymentMethodType src, Type typeOfSrc, JsonSerializationContext context) {
        return context.serialize(src.getIdentifier());
    }

    @Override
    public PaymentMethodType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // A JSON object here makes getAsString throw, so only primitive identifier values
        // deserialize.
        String identifier = json.getAsString();
        return PaymentMethodType.getPaymentMethodTypeByIdentifier(identifier);
    }
}
