/*
 * Keeps a flat float buffer whose length is the product of a shape's dimensions, and lets the
 * shape change later. init derives the size from the shape, and reshape allocates a new buffer and
 * copies as many leading values as fit.
 */
package tensor

import kotlin.math.min

class FloatTensor(shape: IntArray) {

    private var shape: IntArray
    private var size: Int
    /**
     * The public getter returns the current array, and reshape replaces it, so a reference held
     * from before a reshape no longer follows the tensor.
     */
    public var data: FloatArray
        private set
    public val shapeSize: Int
        get() = shape.size

    public fun getShape(pos: Int): Int = shape[pos]

    // Keeps as much of the existing data as fits into the new size
    public fun reshape(shape: IntArray) {
        this.shape = shape
        val newSize = computeSize(shape)
        val newData = FloatArray(newSize)
        // For example, going from [2,3] (6 values) to [4,3] (12 values) copies 6 and leaves 6
        // zeros, while shrinking drops the trailing values.
        System.arraycopy(this.data, 0, newData, 0, min(this.size, newSize))
        this.data = newData
        this.size = newSize
    }

    companion object {
        private fun computeSize(shape: IntArray): Int {
            // An empty shape throws, while a shape with a zero dimension gives size 0.
            if (shape.isEmpty()) {
                throw UnsupportedOperationException("Empty array can't be reduced.")
            }
            var size = shape[0]
            for (pos in 1..shape.lastIndex) {
                size *= shape[pos]
            }
            return size
        }
    }

    init {
        this.shape = shape
        this.size = computeSize(shape)
        this.data = FloatArray(this.size)
    }
}
