package app.serialization

import strategy.DeserializationStrategy
import descriptors.SerialDescriptor
import modules.SerializersModule

/**
 * Decodes the elements of a structure described by a [SerialDescriptor].
 */
interface Decoder {

    /**
     * The serialization module of the current decoding process.
     */
    public val serializersModule: SerializersModule

    /**
     * Decodes the index of the next element of the given [descriptor].
     */
    public fun decodeElementIndex(descriptor: SerialDescriptor): Int

    /**
     * Decodes the size of the collection with the given [descriptor] and returns it or -1 if the size is unknown.
     */
    public fun decodeCollectionSize(descriptor: SerialDescriptor): Int = -1

    /**
     * It is false by default; only implementations that override it opt into sequential decoding.
     */
    public fun decodeSequentially(): Boolean = false

    /**
     * The typed element methods take the descriptor and index of the element being read.
     * AbstractDecoder ignores both and reads the next value.
     */
    public fun decodeBooleanElement(descriptor: SerialDescriptor, index: Int): Boolean

    public fun decodeByteElement(descriptor: SerialDescriptor, index: Int): Byte

    public fun decodeShortElement(descriptor: SerialDescriptor, index: Int): Short

    public fun decodeIntElement(descriptor: SerialDescriptor, index: Int): Int

    public fun decodeLongElement(descriptor: SerialDescriptor, index: Int): Long

    public fun decodeFloatElement(descriptor: SerialDescriptor, index: Int): Float

    public fun decodeDoubleElement(descriptor: SerialDescriptor, index: Int): Double

    public fun decodeCharElement(descriptor: SerialDescriptor, index: Int): Char

    public fun decodeStringElement(descriptor: SerialDescriptor, index: Int): String

    /**
     * Decodes and returns the value of serializable element with a given [descriptor] at a given [index],
     * using the given [deserializer].
     */
    public fun <T> decodeSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        deserializer: DeserializationStrategy<T>,
        previousValue: T? = null,
    ): T

    /**
     * Decodes and returns the nullable value of serializable element with a given [descriptor] at a given [index],
     * using the given [deserializer].
     */
    public fun <T : Any> decodeNullableSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        deserializer: DeserializationStrategy<T?>,
        previousValue: T?,
    ): T?

    /**
     * Finishes the decoding of the given [descriptor].
     */
    public fun endStructure(descriptor: SerialDescriptor)
}
