/*
 * Gives shared Gson access and several Gson variants. Reified helpers serialize and parse with one
 * default instance, and factory functions build differently configured instances. The log variant
 * is built once and kept in a concurrent map.
 */
package com.brarimex.data.ext

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Modifier
import java.lang.reflect.Type
import java.util.concurrent.ConcurrentHashMap

/**
 * Every read returns the same defaultGson instance.
 */
val GSON_OBJECT: Gson
    get() = defaultGson

@PublishedApi
internal val gsonCache = ConcurrentHashMap<String, Gson>()

@PublishedApi
internal val defaultGson = Gson()

/**
 * Serializes against the erased class of T, so type arguments such as the element type of a List
 * are not part of the type passed to Gson.
 */
inline fun <reified T> toJson(obj: T): String {
    return GSON_OBJECT.toJson(obj, T::class.java)
}

/**
 * The anonymous TypeToken subclass captures the full reified type, so fromJson<List<Foo>>(json)
 * yields Foo elements rather than maps.
 */
inline fun <reified T> fromJson(json: String): T {
    return GSON_OBJECT.fromJson(json, object : TypeToken<T>() {}.type)
}

inline fun <reified T> genericType(): Type = object : TypeToken<T>() {}.type

/**
 * 获取忽略 protected 修饰字段的 Gson
 * 使用: protected 修饰的字段不会被解析
 */
fun getExcludeFieldWithModifiersGson(): Gson {
    // Builds a new instance on every call; this function and the two below cache nothing.
    return GsonBuilder()
        .excludeFieldsWithModifiers(Modifier.PROTECTED)
        .create()
}

/**
 * 获取支持打印的 Gson
 */
fun getPrettyPrintingGson(): Gson {
    return GsonBuilder()
        .setPrettyPrinting()
        .serializeNulls()
        .create()
}

/**
 * 获取只支持 Expose 注解的 Gson
 * 使用: @Expose 修饰字段会被解析
 */
fun getIncludeExposeAnnotationGson(): Gson {
    return GsonBuilder()
        .excludeFieldsWithoutExposeAnnotation()
        .create()
}

fun getGson4LogUtils(): Gson {
    var gson = gsonCache["logUtilsGson"]
    // The instance is built on first use and stored under a fixed key. Two threads arriving
    // together can each build one, and the later put is the one that stays.
    if (gson == null) {
        gson =
            GsonBuilder()
                .setPrettyPrinting()
                .serializeNulls()
                .create()
        gsonCache["logUtilsGson"] = gson
    }
    return gson!!
}
