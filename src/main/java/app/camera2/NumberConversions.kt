/*
 * Coerces Double or Int values to Float or Int; other types fail the final cast.
 */
package app.camera2

fun toFloat(value: Any?): Float {
    if (value is Double) {
        return value.toFloat()
    }
    if (value is Int) {
        return value.toFloat()
    }
    return value as Float
}

fun toInt(value: Any?): Int {
    if (value is Double) {
        return value.toInt()
    }
    return value as Int
}
