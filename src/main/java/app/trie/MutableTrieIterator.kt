package app.trie

@Suppress("UNCHECKED_CAST")
internal open class MutableTrieIterator<K, V, T> internal constructor(
    private val builder: TrieBuilder<K, V>,
    path: Array<TrieIteratorState<K, V, T>>
) : TrieBaseIterator<K, V, T>(builder.root, path) {

    private var lastKey: K? = null
    private var canRemove = false
    private var modCount = builder.modCount

    /**
     * Rebuilds path from the root to target's entry. Worked example: keyHash 67 gives bucket 3 at
     * depth 0 (67 and 31) and bucket 2 at depth 1 (67 shr 5); depth 7 (shift 35) holds collision
     * nodes.
     */
    private fun descend(keyHash: Int, node: TrieNode<K, V>, target: K, depth: Int) {
        val shift = depth * 5

        // Past the last hash level the node is a collision node: search its keys linearly
        if (shift > 30) {
            path[depth].apply {
                buffer = node.c
                size = buffer.size
                index = 0
            }

            // Keys sit at even indexes, hence the step of 2; the loop ends only when target is
            // found.
            while (path[depth].let { it.buffer[it.index] } != target) {
                path[depth].let { it.index += 2 }
            }

            level = depth
            return
        }

        val bucket = keyHash shr shift and 0x1F
        val bitMask = 1 shl bucket

        if (node.b(bitMask)) {
            val keyIndex = node.a(bitMask)

            path[depth].apply {
                buffer = node.c
                size = node.a.countOneBits() shl 1
                index = keyIndex
            }

            level = depth
            return
        }

        val nodeIndex = node.d(bitMask)
        val nextNode = node.c(nodeIndex)

        path[depth].apply {
            buffer = node.c
            size = node.a.countOneBits() shl 1
            index = nodeIndex
        }

        return descend(keyHash, nextNode, target, depth + 1)
    }

    final override fun remove() {
        if (!canRemove) throw IllegalStateException()

        if (hasNext()) {
            // Read before the removal: the path is then rebuilt from builder.root so iteration
            // resumes at this key.
            val key = path[level].let { it.buffer[it.index] } as K
            (builder as MutableMap<K, V>).remove(lastKey as K)
            descend(key.hashCode(), builder.root, key, 0)
        } else {
            (builder as MutableMap<K, V>).remove(lastKey as K)
        }

        canRemove = false
        lastKey = null
        // Resync so this iterator's own removal does not make the following next() throw.
        modCount = builder.modCount
    }

    final override fun next(): T {
        if (builder.modCount != modCount) {
            throw ConcurrentModificationException()
        }

        // Taken before super.next() moves the position.
        lastKey = path[level].let { it.buffer[it.index] } as K
        canRemove = true
        return super.next()
    }
}
