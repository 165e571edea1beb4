/*
 * Gives decoders a base where every per-element read falls through to the plain value read, so a
 * subclass only implements the value reads, the null read and the not-null mark check. The
 * descriptor and index are dropped on the way, so each element read takes whatever value the
 * subclass reads next. Serializable elements go through the two-argument decodeSerializableValue.
 * Nullable ones first check the not-null mark, unless the deserializer handles null itself.
 */
package app.serialization

import strategy.DeserializationStrategy
import descriptors.SerialDescriptor

/**
 * Implements the element decoding methods of [Decoder] by delegating to the matching
 * value decoding methods, ignoring the descriptor and the index.
 */
abstract class AbstractDecoder : PrimitiveDecoder, Decoder {

    final override fun decodeBooleanElement(descriptor: SerialDescriptor, index: Int): Boolean = decodeBoolean()
    final override fun decodeByteElement(descriptor: SerialDescriptor, index: Int): Byte = decodeByte()
    final override fun decodeShortElement(descriptor: SerialDescriptor, index: Int): Short = decodeShort()
    final override fun decodeIntElement(descriptor: SerialDescriptor, index: Int): Int = decodeInt()
    final override fun decodeLongElement(descriptor: SerialDescriptor, index: Int): Long = decodeLong()
    final override fun decodeFloatElement(descriptor: SerialDescriptor, index: Int): Float = decodeFloat()
    final override fun decodeDoubleElement(descriptor: SerialDescriptor, index: Int): Double = decodeDouble()
    final override fun decodeCharElement(descriptor: SerialDescriptor, index: Int): Char = decodeChar()
    final override fun decodeStringElement(descriptor: SerialDescriptor, index: Int): String = decodeString()

    /**
     * Open so a subclass can use previousValue. By default previousValue is dropped and the
     * one-argument read runs.
     */
    open fun <T> decodeSerializableValue(deserializer: DeserializationStrategy<T>, previousValue: T?): T =
        decodeSerializableValue(deserializer)

    /**
     * Final, so a subclass changes serializable element handling only by overriding the
     * two-argument decodeSerializableValue above.
     */
    final override fun <T> decodeSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        deserializer: DeserializationStrategy<T>,
        previousValue: T?,
    ): T =
        decodeSerializableValue(deserializer, previousValue)

    final override fun <T : Any> decodeNullableSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        deserializer: DeserializationStrategy<T?>,
        previousValue: T?,
    ): T? {
        // A nullable descriptor means the deserializer reads null itself, so the mark is not read.
        // Otherwise a false mark returns decodeNull and no value is read.
        return if (deserializer.descriptor.isNullable || decodeNotNullMark())
            decodeSerializableValue(deserializer, previousValue)
        else decodeNull()
    }

    abstract override fun decodeByte(): Byte

    abstract override fun decodeShort(): Short

    abstract override fun decodeFloat(): Float

    abstract override fun decodeDouble(): Double

    abstract override fun decodeBoolean(): Boolean

    abstract override fun <T> decodeSerializableValue(deserializer: DeserializationStrategy<T>): T

    abstract override fun decodeChar(): Char

    abstract override fun decodeInt(): Int

    abstract override fun decodeNull(): Nothing?

    abstract override fun decodeString(): String

    abstract override fun decodeLong(): Long

    abstract override fun decodeNotNullMark(): Boolean
}
