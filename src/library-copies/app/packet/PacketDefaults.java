/*
 * Holds one shared BufferPool as the default for packet code.
 */
package app.packet;

public abstract class PacketDefaults {
	public static final BufferPool DEFAULT_POOL = new BufferPool();
}
