// Replacement for the CometChat Pro SDK (not available here): the Gson form of the models, for the app's code that
// keeps them as JSON (a conversation in a screen's arguments). A model held as AppEntity or BaseMessage is written
// with its class beside its fields, so that it reads back as that class; a JSONObject as the JSON it holds.
package com.cometchat.pro.models;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

final class JsonForm implements TypeAdapterFactory {

    @Override
    @SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        TypeAdapter<JsonElement> tree = gson.getAdapter(JsonElement.class);
        if (type.getRawType() == JSONObject.class) {
            return (TypeAdapter<T>) new TypeAdapter<JSONObject>() {
                @Override
                public void write(JsonWriter out, JSONObject value) throws IOException {
                    tree.write(out, JsonParser.parseString(value.toString()));
                }

                @Override
                public JSONObject read(JsonReader in) throws IOException {
                    try {
                        return new JSONObject(tree.read(in).toString());
                    } catch (JSONException e) {
                        throw new JsonParseException(e);
                    }
                }
            };
        }
        return new TypeAdapter<T>() {
            @Override
            public void write(JsonWriter out, T value) throws IOException {
                JsonObject form = new JsonObject();
                form.addProperty("class", value.getClass().getSimpleName());
                form.add("fields", ((TypeAdapter<T>) gson.getAdapter(value.getClass())).toJsonTree(value));
                tree.write(out, form);
            }

            @Override
            public T read(JsonReader in) throws IOException {
                JsonObject form = tree.read(in).getAsJsonObject();
                Class<?> model;
                try {
                    model = Class.forName(JsonForm.class.getPackage().getName() + "." + form.get("class").getAsString());
                } catch (ClassNotFoundException e) {
                    throw new JsonParseException(e);
                }
                if (!type.getRawType().isAssignableFrom(model)) throw new JsonParseException("not a " + type + ": " + model);
                return (T) gson.getAdapter(model).fromJsonTree(form.get("fields"));
            }
        };
    }
}
