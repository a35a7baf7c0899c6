/*
 * Keeps released instances in a fixed-size array used as a stack, with count as its height:
 * acquire takes the element at count minus one and clears that slot, while release and tryRelease
 * store at count and raise it. Once the array is full, further released instances are silently
 * dropped, and acquire on an empty pool returns null.
 */
package app.pool

class ObjectPool<T : Any> {
    private val pool: Array<Any?>
    internal var count = 0

    constructor(maxPoolSize: Int) {
        if (maxPoolSize <= 0) {
            throw IllegalArgumentException("The max pool size must be > 0")
        }
        this.pool = arrayOfNulls(maxPoolSize)
    }

    constructor() {
        this.pool = arrayOfNulls(256)
    }

    fun acquire(): T? {
        if (this.count <= 0) {
            return null
        }
        val index = this.count - 1
        val element = this.pool[index] as T
        this.pool[index] = null
        this.count--
        return element
    }

    fun release(instance: G0.b_2) {
        if (this.count < this.pool.size) {
            this.pool[this.count] = instance
            this.count++
        }
    }

    /**
     * Scans only the occupied slots, by identity rather than equals, so releasing the same
     * instance twice throws, while a full pool returns false.
     */
    fun tryRelease(instance: T): Boolean {
        var contains = false
        for (i in 0 until this.count) {
            if (this.pool[i] === instance) {
                contains = true
            }
        }
        if (!contains) {
            if (this.count < this.pool.size) {
                this.pool[this.count] = instance
                this.count++
                return true
            }
        } else {
            throw IllegalStateException("Already in the pool!")
        }
        return false
    }
}
