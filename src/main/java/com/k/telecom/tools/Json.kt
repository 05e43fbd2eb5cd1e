/*
 * Provides a shared Gson instance that writes Kotlin sealed class hierarchies with a type tag,
 * plus helpers to convert values to and from JSON. The registered factory sends any class that has
 * sealed subclasses to SealedClassTypeAdapter and leaves other types to Gson's usual adapters.
 * That adapter wraps a value in a one-field object keyed by the concrete class's simple name, and
 * reads it back by matching that key against the sealed subclasses.
 */
package com.k.telecom.tools

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import kotlin.reflect.KClass

object Json {

    val gson = GsonBuilder()
        .registerTypeAdapterFactory(object : TypeAdapterFactory {
            override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T> {
                // Only types whose Kotlin class lists sealed subclasses take the tagged path;
                // nullSafe writes and reads null as JSON null.
                val kclass = type.rawType.kotlin.takeIf { it.sealedSubclasses.any() }
                @Suppress("UNCHECKED_CAST")
                return if (kclass != null) SealedClassTypeAdapter<Any>(kclass as KClass<Any>, gson).nullSafe() as TypeAdapter<T>
                else gson.getDelegateAdapter(this, type)
            }
        })
        .create()

    /**
     * Copies by a round trip through JSON, read back as T through the same adapters.
     */
    inline fun <reified T : Any> clone(item: T): T {
        return gson.fromJson(toJson(item), T::class.java)
    }

    inline fun <reified T : Any> String.fromJson(): T {
        return gson.fromJson(this, T::class.java)
    }

    fun <T> toJson(item: T): String {
        return gson.toJson(item)
    }

    class SealedClassTypeAdapter<T : Any>(
        val kclass: KClass<Any>,
        val gson: Gson
    ) : TypeAdapter<T>() {

        override fun write(out: JsonWriter, value: T) {
            val json = gson.toJson(value)
            out.apply {
                beginObject()
                // For a subclass Shape.Circle the key is "Circle", which is what read matches
                // against simpleName.
                name(value.javaClass.canonicalName?.splitToSequence(".")?.last()).jsonValue(json)
                endObject()
            }
        }

        override fun read(jsonReader: JsonReader): T? {
            jsonReader.beginObject()
            val type = jsonReader.nextName()
            val clazz = kclass.sealedSubclasses.firstOrNull { it.simpleName == type }
                ?: throw Error("$type is not found to be a data class of the sealed class ${kclass.qualifiedName}")
            val value = gson.fromJson<Any>(jsonReader, clazz.javaObjectType)
            jsonReader.endObject()
            // For object subclasses the existing singleton is returned in place of the instance
            // Gson built.
            @Suppress("UNCHECKED_CAST")
            return (clazz.objectInstance ?: value) as T?
        }
    }

    data class Error(val msg: String) : Exception(msg)
}
