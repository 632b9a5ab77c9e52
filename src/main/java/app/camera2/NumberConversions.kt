package app.camera2

/**
 * Double and Int are converted; any other value, null included, must be a Float.
 */
fun toFloat(o: Any?): Float {
    if (o is Double) {
        return o.toFloat()
    }
    if (o is Int) {
        return o.toFloat()
    }
    return o as Float
}

fun toInt(o: Any?): Int {
    // Truncates toward zero: 2.9 becomes 2.
    if (o is Double) {
        return o.toInt()
    }
    return o as Int
}
