/*
 * Presents bytes held in several arrays as one ByteString without joining them. `segments` holds
 * the arrays and `directory` maps global byte indices onto them. Its first half holds each
 * segment's running end index and its second half holds the start position inside that segment's
 * array. For example, a 3-byte slice starting at position 2 of the first array, followed by a
 * 4-byte slice starting at position 0 of the second, gives directory [3, 7, 2, 0]. Reads,
 * comparisons, hashing and digests walk this layout segment by segment, and toByteString copies
 * everything into one array when a flat form is needed.
 */
package zensarix

import kotlin.jvm.Transient
import okio.Buffer
import okio.ByteString
import okio.arrayRangeEquals
import okio.checkOffsetAndCount
import segmentlookup.SegmentLookup
import java.security.MessageDigest

/**
 * A [ByteString] whose bytes are spread over several byte arrays. The arrays are read in order as
 * one continuous sequence of bytes.
 */
class SegmentedByteString(
    @Transient val segments: Array<ByteArray>,
    /**
     * An element at `position` is the byte index one past the last byte of `segment`.
     * `directory[segments.size + position]` is the byte index of the first byte of `segment`.
     */

    @Transient val directory: IntArray
) : ByteString(ByteString.e.i()) {

    /**
     * The last running end is the total byte count, 7 in the [3, 7, 2, 0] example.
     */
    override fun l() = directory[segments.size - 1]

    fun toByteString() = ByteString(B())

    /**
     * Each slice's length is its running end minus the previous one. With [3, 7, 2, 0] this copies
     * 3 bytes from position 2 of the first array, then 4 bytes from position 0 of the second.
     */
    override fun B(): ByteArray {
        val result = ByteArray(y())
        var segmentOffset = 0
        var writeOffset = 0
        for (up in segments.indices) {
            val segmentEnd = directory[up]
            val segmentPos = directory[segments.size + up]
            val segment = segments[up]
            val segmentSize = segmentEnd - segmentOffset
            segment.copyInto(result, writeOffset, segmentPos, segmentPos + segmentSize)
            writeOffset += segmentSize
            segmentOffset = segmentEnd
        }
        return result
    }

    override fun A(): ByteString = toByteString().A()

    /**
     * Each slice is fed to the digest in order, so no joined copy is built.
     */
    override fun f(algorithm: String): ByteString {
        val digest = MessageDigest.getInstance(algorithm)
        var segmentOffset = 0
        for (up in segments.indices) {
            val segmentEnd = directory[up]
            val segmentPos = directory[segments.size + up]
            digest.update(segments[up], segmentPos, segmentEnd - segmentOffset)
            segmentOffset = segmentEnd
        }
        return ByteString(digest.digest())
    }

    /**
     * Here otherOffset indexes this string and offset indexes the other array. Out-of-range values
     * return false instead of throwing.
     */
    override fun t(otherOffset: Int, other: ByteArray, offset: Int, byteCount: Int): Boolean {
        if (otherOffset < 0 ||
            otherOffset > y() - byteCount ||
            offset < 0 ||
            offset > other.size - byteCount) {
            return false
        }

        // Go segment-by-segment through this ByteString, calling equals on each to check against the
        // other byte array.
        var offset = offset
        var resolvedSegmentIndex = SegmentLookup.segmentIndex(this, otherOffset)
        var position = otherOffset
        val limit = position + byteCount
        while (position < limit) {
            // segmentOffset is the global index where the current segment begins.
            val segmentOffset = if (resolvedSegmentIndex == 0) 0 else directory[resolvedSegmentIndex - 1]
            val segmentSize = directory[resolvedSegmentIndex] - segmentOffset
            // This is the number of bytes compared in this segment: up to its end or the limit,
            // whichever comes first. With [3, 7, 2, 0], otherOffset 2 and byteCount 3, it is
            // min(5, 3) - 2 = 1, then min(5, 7) - 3 = 2.
            val nextSegmentOffset = minOf(limit, segmentSize + segmentOffset) - position
            val startSegmentOffset = directory[resolvedSegmentIndex + segments.size]
            if (!arrayRangeEquals(segments[resolvedSegmentIndex], startSegmentOffset + (position - segmentOffset),
                    other, offset, nextSegmentOffset)) {
                return false
            }
            offset += nextSegmentOffset
            position += nextSegmentOffset
            resolvedSegmentIndex++
        }
        return true
    }

    /**
     * The new buffer segments reference the existing arrays rather than copies of them. One
     * ByteSegment is made per touched segment, covering only the requested range.
     */
    override fun D(buffer: Buffer, position: Int, byteCount: Int) {
        var position = position
        val limit = position + byteCount
        var segment = SegmentLookup.segmentIndex(this, position)
        while (position < limit) {
            val segmentOffset = if (segment == 0) 0 else directory[segment - 1]
            val nextSegmentOffset = directory[segment] - segmentOffset
            val nextSegmentEnd = minOf(limit, segmentOffset + nextSegmentOffset)
            val segmentPos = directory[segment + segments.size] + (position - segmentOffset)
            val s = ByteSegment(
                segments[segment],
                segmentPos,
                segmentPos + (nextSegmentEnd - position),
                true, false)

            // An empty buffer gets the first segment linked to itself in both directions. Later
            // segments are pushed after the head's prev, which keeps them in order.
            if (buffer.a == null) {
                s.prev = s
                s.next = s.prev
                buffer.a = s.next
            } else {
                buffer.a!!.prev!!.push(s)
            }
            position += nextSegmentEnd - position
            segment++
        }
        buffer.b1(buffer.c1() + byteCount)
    }

    override fun o(): ByteArray = B()

    override fun p(index: Int): Byte {
        // Throws when index is outside 0 until the total byte count.
        checkOffsetAndCount(directory[segments.size - 1].toLong(), index.toLong(), 1L)
        // With [3, 7, 2, 0] and index 5: segmentOffset is 3 and segmentPos is 0, so this reads
        // segments[1][2].
        val segment = SegmentLookup.segmentIndex(this, index)
        val segmentOffset = if (segment == 0) 0 else directory[segment - 1]
        val segmentPos = directory[segment + segments.size]
        return segments[segment][index - segmentOffset + segmentPos]
    }

    /**
     * Each slice of this string is handed to other.t, so other may itself be segmented.
     */
    override fun s(offset: Int, other: ByteString, otherOffset: Int, byteCount: Int): Boolean {
        if (offset < 0 || offset > y() - byteCount) return false

        // Go segment-by-segment through this ByteString, comparing each against the other byte string.
        var otherOffset = otherOffset
        var resolvedSegmentIndex = SegmentLookup.segmentIndex(this, offset)
        var position = offset
        val limit = position + byteCount
        while (position < limit) {
            val segmentOffset = if (resolvedSegmentIndex == 0) 0 else directory[resolvedSegmentIndex - 1]
            val segmentSize = directory[resolvedSegmentIndex] - segmentOffset
            val nextSegmentOffset = minOf(limit, segmentSize + segmentOffset) - position
            val segmentPos = directory[resolvedSegmentIndex + segments.size]
            if (!other.t(otherOffset, segments[resolvedSegmentIndex],
                    segmentPos + (position - segmentOffset), nextSegmentOffset)) {
                return false
            }
            otherOffset += nextSegmentOffset
            position += nextSegmentOffset
            resolvedSegmentIndex++
        }
        return true
    }

    override fun equals(other: Any?): Boolean {
        return when {
            other === this -> true
            // Strings of the same length are compared byte by byte, whatever their segmentation.
            other is ByteString && other.y() == y() &&
                    s(0, other, 0, y()) -> true
            else -> false
        }
    }

    override fun hashCode(): Int {
        // A nonzero value from k() is returned without rehashing.
        var result = k()
        if (result != 0) return result
        result = 1
        var segmentOffset = 0
        for (up in segments.indices) {
            var segmentPos = directory[segments.size + up]
            val segmentEnd = directory[up]
            val segment = segments[up]
            val limit = segmentPos + (segmentEnd - segmentOffset)
            while (segmentPos < limit) {
                // This is the usual 31-based polynomial over every byte in order, so equal content
                // gives the same hash regardless of how it is split.
                result = 31 * result + segment[segmentPos]
                segmentPos++
            }
            segmentOffset = segmentEnd
        }
        u(result)
        return result
    }

    override fun toString(): String {
        return toByteString().toString()
    }

    override fun b() = toByteString().b()

    override fun n() = toByteString().n()

    private fun writeReplace(): Any = toByteString()
}
