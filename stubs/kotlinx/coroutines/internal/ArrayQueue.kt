// Stand-in for kotlinx.coroutines.internal.ArrayQueue (internal in coroutines, gone after 1.6.4): a first-in first-out queue in a growing ring buffer.
package kotlinx.coroutines.internal

class ArrayQueue<T : Any> {
    private var elements = arrayOfNulls<Any>(16)
    private var head = 0
    private var tail = 0

    fun addLast(element: T) {
        elements[tail] = element
        tail = (tail + 1) and (elements.size - 1)
        if (tail == head) {
            // Full: copy into a buffer twice the size, oldest element first.
            val grown = arrayOfNulls<Any>(elements.size * 2)
            elements.copyInto(grown, 0, head)
            elements.copyInto(grown, elements.size - head, 0, head)
            head = 0
            tail = elements.size
            elements = grown
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun removeFirstOrNull(): T? {
        if (head == tail) return null
        val element = elements[head]
        elements[head] = null
        head = (head + 1) and (elements.size - 1)
        return element as T
    }
}
