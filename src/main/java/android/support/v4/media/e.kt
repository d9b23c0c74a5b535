/*
 * Top-level helpers that join strings and numbers into text, add two surface configurations to a
 * combination, evaluate two small arithmetic formulas, index a list from its end and pass a sum to
 * a callback. The helpers that take a StringBuilder (e, n, o, p, q, r) append to the caller's
 * builder and return its whole content, so any text already in it stays in front. Helpers f
 * through m start a new builder from their first String argument. Helpers s through y return the
 * builder itself, so a caller can keep appending before calling toString.
 */
@file:JvmName("e")

package android.support.v4.media

import androidx.camera.core.impl.SurfaceCombination
import androidx.camera.core.impl.SurfaceConfig
import kotlin.math.sin

/**
 * The order of the two calls sets the order in the combination: type with config is added before
 * type1 with config1.
 */
fun A(type: SurfaceConfig.ConfigType, config: SurfaceConfig.ConfigSize, outputSurfaceConfig: SurfaceCombination, type1: SurfaceConfig.ConfigType, config1: SurfaceConfig.ConfigSize) {
   outputSurfaceConfig.addSurfaceConfig(SurfaceConfig.create(type, config))
   outputSurfaceConfig.addSurfaceConfig(SurfaceConfig.create(type1, config1))
}

// Throws unless the value is null.
fun B(nullable: Any?) {
   if (nullable != null) {
      throw ClassCastException()
   }
}

fun C(first: String, second: String): String {
   return first + second
}

fun D(first: String, second: String, third: String): String {
   return first + second + third
}

/**
 * Example: angleRadians π/2, scaleFactor 2 and offset 1 give 1 * 2 + 1 = 3.
 */
fun a(angleRadians: Double, scaleFactor: Double, offset: Double): Double {
   return sin(angleRadians) * scaleFactor + offset
}

/**
 * Example: value 5, base 3, multiplier 2 and offset 1 give (5 - 3) * 2 + 1 = 5.
 */
fun b(value: Float, base: Float, multiplier: Float, offset: Float): Float {
   return ((value - base) * multiplier) + offset
}

/**
 * offset counts back from the end, so 1 picks the last item and list.size picks the first. An
 * offset of 0, or one above list.size, gives an index outside the list, and the get throws
 * IndexOutOfBoundsException.
 */
fun d(offset: Int, list: List<*>): Any? {
   return list[list.size - offset]
}

/**
 * The char goes in before expression. The returned string includes whatever builder already held,
 * and builder stays changed after the call.
 */
fun e(value: Char, expression: String, builder: StringBuilder): String {
   builder.append(value)
   builder.append(expression)
   return builder.toString()
}

/**
 * Example: 3, 7, "(", ", " and ")" give "(3, 7)".
 */
fun f(lowSurrogate: Int, highSurrogate: Int, prefix: String, separator: String, suffix: String): String {
   return StringBuilder(prefix).append(lowSurrogate).append(separator).append(highSurrogate).append(
         suffix
         ).toString()
}

fun g(tag: Int, prefix: String): String {
   return StringBuilder(prefix).append(tag).toString()
}

fun h(
   count: Int,
         label: String,
         separator: String
): String {
   return StringBuilder(label).append(count).append(separator).toString()
}

fun i(id: Long, prefix: String): String {
   return StringBuilder(prefix).append(id).toString()
}

fun j(
   prefix: String,
         path: String
): String {
   return StringBuilder(prefix).append(path).toString()
}

fun k(
   arg1: String,
         interfaceName: String,
         interfaceName1: String
): String {
   return StringBuilder(arg1).append(interfaceName).append(interfaceName1).toString()
}

fun l(a: String, b: String, c: String, d: String): String {
   return StringBuilder(a).append(b).append(c).append(d).toString()
}

fun m(
   a: String,
         b: String,
         c: String,
         d: String,
         e: String
): String {
   return StringBuilder(a).append(b).append(c).append(d).append(e).toString()
}

fun n(builder: StringBuilder, lowSurrogate: Int, highSurrogate: Char): String {
   builder.append(lowSurrogate)
   builder.append(highSurrogate)
   return builder.toString()
}

fun o(builder: StringBuilder, prefix: String, lowSurrogate: Float): String {
   builder.append(lowSurrogate)
   builder.append(prefix)
   return builder.toString()
}

/**
 * Unlike e, the number goes in before the string. A builder holding "w=" with 4 and "px" returns
 * "w=4px".
 */
fun p(builder: StringBuilder, prefix: String, lowSurrogate: Int): String {
   builder.append(lowSurrogate)
   builder.append(prefix)
   return builder.toString()
}

fun q(builder: StringBuilder, suffix: String, lowSurrogate: Long): String {
   builder.append(lowSurrogate)
   builder.append(suffix)
   return builder.toString()
}

fun r(builder: StringBuilder, interfaceName: String, interfaceName1: String): String {
   builder.append(interfaceName)
   builder.append(interfaceName1)
   return builder.toString()
}

fun s(start: Int, end: Int, prefix: String, separator: String, suffix: String): StringBuilder {
   return StringBuilder(prefix).append(start).append(separator).append(end).append(suffix)
}

fun t(tag: Int, prefix: String, suffix: String): StringBuilder {
   return StringBuilder(prefix).append(tag).append(suffix)
}

fun u(id: Long, prefix: String, suffix: String): StringBuilder {
   return StringBuilder(prefix).append(id).append(suffix)
}

fun v(text: CharSequence, textName: String?, function: Function2<*, *, *>, functionName: String?, initial: CharSequence?): StringBuilder {
   return StringBuilder().append(initial)
}

fun w(prefix: String, path: String): StringBuilder {
   return StringBuilder().append(prefix).append(path)
}

fun x(a: String, b: String, c: String): StringBuilder {
   return StringBuilder(a).append(b).append(c)
}

fun y(prefix: String, label: String, separator: String, suffix: String, ext: String): StringBuilder {
   return StringBuilder(prefix).append(label).append(separator).append(suffix).append(ext)
}

/**
 * function gets only the sum. Int addition wraps on overflow, so Int.MAX_VALUE and 1 reach it as
 * Int.MIN_VALUE.
 */
fun z(first: Int, second: Int, function: Function1<Int, *>) {
   function.invoke(first + second)
}
