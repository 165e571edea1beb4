/*
 * Both factories wrap the string unchanged, so equal strings give equal qualifiers.
 */
package app.values

fun ofName(name: String): StringValue {
  return StringValue(name)
}

fun ofLabel(name: String): StringValue {
  return StringValue(name)
}
