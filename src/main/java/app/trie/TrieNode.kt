/*
 * Holds two Int bitmasks and an array; helpers test a bit and turn counts of lower set bits into
 * indices.
 */
package app.trie

@Suppress("UNCHECKED_CAST")
internal class TrieNode<K, V>(
    var a: Int,
    var b: Int,
    var c: Array<Any?>
) {
    internal fun b(bit: Int) = a.and(bit) != 0

    /**
     * For a = 0b1011 and bitCount = 0b100, the mask 0b011 keeps two ones, which gives 4.
     */
    internal fun a(bitCount: Int) = (a.and(bitCount - 1)).countOneBits() shl 1

    internal fun d(bitCount: Int) = c.size - 1 - (b.and(bitCount - 1)).countOneBits()

    internal fun c(index: Int): TrieNode<K, V> = c[index] as TrieNode<K, V>

    internal companion object {

        internal val d: TrieNode<Any?, Any?> = TrieNode(0, 0, emptyArray())
    }
}
