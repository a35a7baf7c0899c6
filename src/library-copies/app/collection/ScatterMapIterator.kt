package app.collection

import F.f_2

/**
 * Sequence body that yields every occupied slot of the owner's table,
 * scanning the control words one group of eight slots at a time.
 */
internal fun scatterMapIterator(owner: f_2): suspend SequenceScope<Any?>.() -> Unit = body@{
    val table = owner.t
    val slots = table.b
    val controls = table.a
    val last = controls.size - 2
    if (last < 0) return@body

    var index = 0
    while (true) {
        var mask = controls[index]
        // Skips the group when no byte has its high bit clear, since only those bytes mark
        // occupied slots.
        if ((mask.inv() shl 7) and mask and -9187201950435737472L != -9187201950435737472L) {
            var slot = 0
            // Evaluates to 7 on the last group and 8 otherwise, so the trailing control byte is
            // never read as a slot.
            val size = 8 - ((index - last).inv() ushr 31)
            while (slot < size) {
                // A low byte below 0x80 marks an occupied slot.
                if (mask and 0xFFL < 0x80L) {
                    val slotIndex = (index shl 3) + slot
                    yield(slots[slotIndex])
                }
                mask = mask shr 8
                slot++
            }
            // Only the last group is short, so after scanning it the sequence ends.
            if (size != 8) return@body
        }
        if (index == last) return@body
        ++index
    }
}
