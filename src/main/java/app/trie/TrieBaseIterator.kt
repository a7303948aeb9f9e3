package app.trie

@Suppress("UNCHECKED_CAST", "NOTHING_TO_INLINE")
internal abstract class TrieBaseIterator<K, V, T> internal constructor(
    node: TrieNode<K, V>,
    protected val path: Array<TrieIteratorState<K, V, T>>
) :
    Iterator<T> {

    protected var hasMore = true
    protected var level = 0

    init {
        val buffer = node.c
        // Each entry takes two buffer slots (key, value), so size is twice the entry bit count and
        // child nodes start at index size.
        val size = node.a.countOneBits() shl 1

        path[0].apply {
            this.buffer = buffer
            this.size = size
            index = 0
        }
        level = 0

        moveToNextLeaf()
    }

    /**
     * Returns at once while the current level still has entries; otherwise walks down into child
     * nodes and back up through parents until an entry is found, or clears hasMore.
     */
    private fun moveToNextLeaf() {
        var i = level

        path[i].let {
            if (it.index < it.size) {
                return
            }
        }

        while (i >= 0) {
            val pos = i - 1

            var next = findLeaf(i)

            if (next == -1) {
                path[i].let {
                    if (it.index < it.buffer.size) {
                        it.index += 1
                        next = findLeaf(i)
                    }
                }
            }

            if (next != -1) {
                level = next
                return
            }

            if (i > 0) {
                path[pos].let {
                    it.index = it.index + 1
                }
            }

            // A popped level points at the shared empty node, so it holds no entries if reached
            // again.
            path[i].apply {
                buffer = TrieNode.d.c
                size = 0
                index = 0
            }

            i = pos
        }

        hasMore = false
    }

    /**
     * Returns the level holding the next entry, or -1 when this level's buffer is used up;
     * descends one level per child node.
     */
    private fun findLeaf(level: Int): Int {
        path[level].let {
            if (it.index < it.size) {
                return level
            }

            if (it.index < it.buffer.size) {
                val offset = it.index
                val child = it.buffer[offset] as TrieNode<K, V>

                path[level + 1].apply {
                    // Nodes below the last hash level keep only entries in their buffer
                    if (level == 6) {
                        this.buffer = child.c
                        this.size = child.c.size
                    } else {
                        this.buffer = child.c
                        this.size = child.a.countOneBits() shl 1
                    }

                    index = 0
                }

                return findLeaf(level + 1)
            }

            return -1
        }
    }

    override fun next(): T {
        if (!hasMore) {
            throw NoSuchElementException()
        }

        val result = path[level].let { it.next() }

        level.also { moveToNextLeaf() }

        return result
    }

    final override fun hasNext(): Boolean = hasMore
}
