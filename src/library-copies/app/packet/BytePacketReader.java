/*
 * Reads bytes from a chain of buffers that is handed over whole. The constructor passes head and
 * pool to the base class, then marks that no more chunks will arrive. toString reports the bytes
 * still remaining.
 */
package app.packet;

import buffer.Buffer;
import pool.ObjectPool;
import intrinsics.KotlinUtils;

public final class BytePacketReader extends BasePacket {
	public static final BytePacketReader EMPTY = new BytePacketReader(Buffer.EMPTY, 0, Buffer.EMPTY_POOL);

	public BytePacketReader(Buffer head, long remaining, ObjectPool pool) {
		super(head, remaining, pool);
		KotlinUtils.checkNotNullParameter(head, "head");
		KotlinUtils.checkNotNullParameter(pool, "pool");
		// the packet is complete from the start
		if (!noMoreChunks) {
			noMoreChunks = true;
		}
	}

	@Override
	public final String toString() {
		return "ByteReadPacket(" + remaining() + " bytes remaining)";
	}
}
